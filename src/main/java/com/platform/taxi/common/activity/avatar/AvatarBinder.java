/*
 * Adapts a UserAvatarView to the presenters' ViewAvatar by passing the name straight to the view.
 */
package com.platform.taxi.common.activity.avatar;

import com.lanviren.taxi.android.presentation.UserAvatarView;
import com.platform.core.ui.widget.ViewAvatar;

/** Binds a UserAvatarView: the initials of the name. */
public class AvatarBinder implements ViewAvatar {
    private final UserAvatarView view;

    public AvatarBinder(UserAvatarView view) {
        this.view = view;
    }

    @Override
    public void setName(String name) {
        view.setName(name);
    }
}
