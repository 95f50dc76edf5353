package com.platform.taxi.common.activity.avatar;

import com.lanviren.taxi.android.presentation.UserAvatarView;
import com.platform.core.ui.widget.ViewAvatar;

/** Binds a UserAvatarView. */
public class AvatarBinder implements ViewAvatar {
    private final UserAvatarView view;

    public AvatarBinder(UserAvatarView view) {
        this.view = view;
    }

    @Override
    public void setAvatar(String name, String picture) {
        view.setUser(name, picture);
    }
}
