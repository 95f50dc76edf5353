package common.platform.core.client.screen;

/** What a screen is made of besides its views. */
public interface Screen {
    /** A screen's presenter as its activity drives it: started while the screen shows. */
    interface Handler {
        void start();

        void stop();
    }
}
