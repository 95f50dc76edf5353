/*
 * Adapts UserAvatarView to ImageElement: setName drops any picture so the view draws the name's
 * initials, and hiding uses GONE.
 */
package com.app.taxi.android.view.avatar;

import com.app.core.ui.element.ImageElement;
import com.common.ui.ViewUtils;
import com.lanviren.taxi.android.presentation.UserAvatarView;

/** A person's avatar on a screen. */
public class AvatarImage implements ImageElement {
    private final UserAvatarView view;

    public AvatarImage(UserAvatarView view) {
        this.view = view;
    }

    @Override
    public void setVisible(boolean visible) {
        ViewUtils.setVisible(view, visible);
    }

    @Override
    public void setName(String name) {
        view.setName(name);
    }
}
