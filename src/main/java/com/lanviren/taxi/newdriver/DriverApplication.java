package com.lanviren.taxi.newdriver;

import android.app.Application;

import com.lanviren.taxi.newdriver.server.InMemoryDispatchServer;

/** The driver app's Application, named in the manifest: it creates the app's one component. */
public class DriverApplication extends Application {
    public DriverComponent component;

    @Override
    public void onCreate() {
        super.onCreate();
        component = new DriverComponent(InMemoryDispatchServer.load());
    }
}
