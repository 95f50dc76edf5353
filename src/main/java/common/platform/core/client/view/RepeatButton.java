package common.platform.core.client.view;

/** A button that runs its handler once per tap and again and again while it is held. */
public interface RepeatButton extends ButtonView {
}
