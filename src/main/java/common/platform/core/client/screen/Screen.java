package common.platform.core.client.screen;

/** What a screen is made of besides its views. */
public interface Screen {
    interface Handler {
        void start();

        void stop();
    }
}
