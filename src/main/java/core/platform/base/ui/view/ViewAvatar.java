package core.platform.base.ui.view;

/** A person's avatar: the initials of their name. */
public interface ViewAvatar {
    void setName(String name);
}
