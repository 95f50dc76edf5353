package core.platform.taxi.android.activity.avatar;

import com.lanviren.taxi.android.presentation.UserAvatarView;

import core.platform.base.ui.view.ViewAvatar;

/** Shows a person's picture, or their initials, in a UserAvatarView. */
public class AvatarBinder implements ViewAvatar {
    public final UserAvatarView view;

    public AvatarBinder(UserAvatarView view) {
        this.view = view;
    }

    @Override
    public void setAvatar(String name, String pictureUrl) {
        view.setUser(name, pictureUrl);
    }
}
