package core.platform.base.ui.view;

/** A person's picture, or their initials when there is none. */
public interface ViewAvatar {
    void setAvatar(String name, String pictureUrl);
}
