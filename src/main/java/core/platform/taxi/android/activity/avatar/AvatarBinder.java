/*
 * Binds a UserAvatarView to ViewAvatar by passing the person's name on to the view's setName.
 */
package core.platform.taxi.android.activity.avatar;

import com.lanviren.taxi.android.presentation.UserAvatarView;

import core.platform.base.ui.view.ViewAvatar;

/** Shows a person's initials in a UserAvatarView. */
public class AvatarBinder implements ViewAvatar {
    public final UserAvatarView view;

    public AvatarBinder(UserAvatarView view) {
        this.view = view;
    }

    @Override
    public void setName(String name) {
        view.setName(name);
    }
}
