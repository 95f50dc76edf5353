/*
 * Drives the driver's main screen. The constructor wires each control of the view to a model flag,
 * a server call or a navigation. start reloads the model from the server and renders it, and each
 * later action reloads and renders only the parts it touches. The model holds both the server data
 * and the screen's own flags, such as which panels are expanded and which map layers are on. While
 * a cooldown runs, tick refreshes it once a second until it ends or stop cancels it.
 */
package common.platform.taxi.driver.main;

import android.os.Handler;
import android.os.Looper;

import app.driver.text.TextProvider;

import com.lanviren.taxi.newdriver.DriverComponent;
import com.lanviren.taxi.newdriver.server.DispatchServer;
import com.lanviren.taxi.newdriver.server.Order;
import com.lanviren.taxi.newdriver.server.Registration;
import com.lanviren.taxi.newdriver.server.ServerException;
import com.lanviren.taxi.newdriver.server.ServerException.Reason;
import com.lanviren.taxi.newdriver.view.DriverOnTheWayActivity;
import com.lanviren.taxi.newdriver.view.DriverProfileActivity;
import com.lanviren.taxi.newdriver.view.DriverRecentJobsActivity;
import com.lanviren.taxi.newdriver.view.DriverRegistrationCompletedActivity;
import com.lanviren.taxi.newdriver.view.DriverScheduledJobActivity;

import common.framework.ui.base.view.BaseMapFragment;
import common.platform.core.client.screen.Screen;
import common.platform.core.client.screen.ScreenNavigator;
import common.platform.core.client.view.PanelView;
import common.platform.taxi.ui.contract.driver.DriverMainView;

import java.util.Collections;
import java.util.List;

/** The main screen's presenter: the server's data to the view, the driver's changes to the server. */
public class DriverMainPresenter implements Screen.Handler {
    public final DriverMainView view;
    public final BaseMapFragment map;
    public final ScreenNavigator navigator;
    public final DispatchServer server;
    public final DriverMainViewModel model;
    /**
     * Bound to the main looper so each tick updates the views on the UI thread.
     */
    public final Handler ticker = new Handler(Looper.getMainLooper());
    /**
     * One stored Runnable, so removeCallbacks in stop matches the instance that tick posted; a
     * fresh method reference would not match.
     */
    public final Runnable tick = this::tick;

    public DriverMainPresenter(DriverMainView view, BaseMapFragment map, ScreenNavigator navigator,
            DriverComponent component) {
        this.view = view;
        this.map = map;
        this.navigator = navigator;
        this.server = component.server;
        this.model = new DriverMainViewModel(component.texts, component.strings);

        view.getStatusSwitch().setChangeCallback(this::setOnline);
        PanelView totals = view.getTotalInfoPanel();
        // The ^= flips the flag and yields its new value, so an expanded panel (true) becomes
        // false and is set COLLAPSED.
        totals.setClickHandler(() -> totals.setState(state(model.totalsExpanded ^= true)));
        PanelView channels = view.getChannelsPanel();
        channels.setClickHandler(() -> channels.setState(state(model.channelsExpanded ^= true)));
        PanelView controls = view.getWorkingRadiusControls();
        // The radius button opens and closes the plus and minus controls in the same way.
        view.getWorkingRadiusButton().setClickHandler(() -> controls.setState(state(model.radiusControlsExpanded ^= true)));
        view.getWorkingRadiusPlusButton().setClickHandler(() -> changeRadius(1));
        view.getWorkingRadiusMinusButton().setClickHandler(() -> changeRadius(-1));
        // Layer toggles only change the model and redraw the map; nothing goes to the server.
        view.getHeatmapButton().setChangeCallback(on -> { model.heatmap = on; renderMap(); });
        view.getDriversButton().setChangeCallback(on -> { model.drivers = on; renderMap(); });
        view.getTrafficButton().setChangeCallback(on -> { model.traffic = on; renderMap(); });
        // The future orders toggle goes straight to the server; its checked state comes back
        // through renderStatus on the next reload.
        view.getFutureOrdersToggle().setChangeCallback(server::setFutureOrdersWhenOffline);
        // As on Google Maps, a tapped point comes to the centre.
        view.setMapPointListener(point -> map.moveCamera(point.lat, point.lng));
        view.getSosButton().setClickHandler(() -> {
            server.sendSos();
            view.showMessage(model.strings.emergencyCall());
        });
        view.getBackToTripButton().setClickHandler(() -> navigator.open(DriverOnTheWayActivity.class, null));
        view.getSideMenuView().getRecentJobsButton().setClickHandler(() -> navigator.open(DriverRecentJobsActivity.class, null));
        view.getSideMenuView().getProfileButton().setClickHandler(() -> navigator.open(DriverProfileActivity.class, null));
        // Opens the first of the scheduled orders; with none, the tap does nothing.
        view.getScheduledPanel().setClickHandler(() -> {
            List<Order> scheduled = server.scheduledOrders();
            if (!scheduled.isEmpty()) {
                navigator.open(DriverScheduledJobActivity.class, scheduled.get(0).id);
            }
        });
    }

    @Override
    public void start() {
        // Any registration state but NONE opens the registration completed screen, and the
        // rendering below still goes on.
        if (server.registration() != Registration.NONE) {
            navigator.open(DriverRegistrationCompletedActivity.class, null);
        }
        reload();
        renderStatus();
        renderRadius();
        renderMap();
        view.getScheduledPanel().setVisible(true);
        view.getScheduledNewView().setValue(model.scheduledNew);
        view.getMenuIconTextView().setValue(model.menuBadge);
        view.getBackToTripButton().setValue(model.texts.backToTrip());
        view.getBackToTripButton().setVisible(model.activeOrder);
        view.getTotalDurationView().setValue(model.duration);
        view.getTotalRidesView().setValue(model.rides);
        view.getTotalDistanceView().setValue(model.distance);
        view.getTotalEarnedView().setValue(model.earned);
        view.getTotalInfoPanel().setVisible(true);
        view.getTotalInfoPanel().setState(state(model.totalsExpanded));
        view.getCooldownTitleView().setValue(model.driver.cooldownTitle);
        // Starts the cooldown countdown, which stop cancels.
        tick();
    }

    @Override
    public void stop() {
        ticker.removeCallbacks(tick);
    }

    public void reload() {
        // model.load calls the server directly, so the bar is shown and hidden around that call on
        // the same thread.
        view.getProgressBar().setVisible(true);
        model.load(server);
        view.getProgressBar().setVisible(false);
    }

    public void setOnline(boolean online) {
        // A rejected change shows a message for its reason: NOT_ENOUGH_CREDIT and ACCOUNT_NEGATIVE
        // have their own texts, and any other reason gets the generic rejection.
        try {
            server.setOnline(online);
        } catch (ServerException e) {
            TextProvider t = model.texts;
            view.showMessage(e.reason == Reason.NOT_ENOUGH_CREDIT ? t.notEnoughCreditToStart()
                    : e.reason == Reason.ACCOUNT_NEGATIVE ? t.accountNegative() : t.statusChangeRejected());
        }
        // Reloads whether or not the call failed, so renderStatus sets the switch to the state the
        // server reports rather than the one the user asked for.
        reload();
        // The radius controls start collapsed after each status change.
        model.radiusControlsExpanded = false;
        renderStatus();
    }

    public void changeRadius(int steps) {
        // steps is +1 or -1 from the plus and minus buttons; renderRadius then enables them from
        // the new radius and renderMap redraws the radius circle.
        server.changeWorkingRadius(steps);
        reload();
        renderRadius();
        renderMap();
    }

    public void renderStatus() {
        boolean online = model.driver.online;
        view.getStatusSwitch().setChecked(online);
        view.getFutureOrdersToggle().setChecked(model.driver.futureOrdersWhenOffline);
        // Channels show only when offline. The radius panel, map buttons and radius controls show
        // only when online; there the first two are always expanded and the controls follow their
        // flag.
        view.getChannelsPanel().setVisible(!online);
        view.getChannelsPanel().setState(state(model.channelsExpanded));
        view.getChannelsCountView().setValue(String.valueOf(model.driver.channels.size()));
        view.getChannelsListView().setValue(model.channelsList);
        view.getWorkingRadiusPanel().setVisible(online);
        view.getMapButtonsPanel().setVisible(online);
        view.getWorkingRadiusControls().setVisible(online);
        if (online) {
            view.getWorkingRadiusPanel().expand();
            view.getMapButtonsPanel().expand();
            view.getWorkingRadiusControls().setState(state(model.radiusControlsExpanded));
        }
    }

    public void renderRadius() {
        view.getWorkingRadiusButton().setValue(model.radius);
        view.getWorkingRadiusTextView().setValue(model.radius);
        // Plus is disabled at the maximum and minus at the minimum, e.g. a radius of 10 with a
        // maximum of 10 disables plus only.
        view.getWorkingRadiusPlusButton().setEnabled(model.driver.workingRadius < model.driver.maxRadius);
        view.getWorkingRadiusMinusButton().setEnabled(model.driver.workingRadius > model.driver.minRadius);
    }

    public void renderMap() {
        view.getHeatmapButton().setChecked(model.heatmap);
        view.getDriversButton().setChecked(model.drivers);
        view.getTrafficButton().setChecked(model.traffic);
        // The layers are set in the callback given to whenMapReady, while the toggle states above
        // are set at once.
        map.whenMapReady(m -> {
            m.showPoints("me", model.myLocation);
            // Layers that are off get an empty list rather than being skipped.
            m.showPoints("drivers", model.drivers ? model.otherDrivers : Collections.emptyList());
            m.showPoints("heatmap", model.heatmap ? model.demand : Collections.emptyList());
            m.setTrafficEnabled(model.traffic);
        });
    }

    public void tick() {
        model.loadCooldown(server);
        view.getCooldownContainer().setVisible(model.cooldown);
        view.getCooldownTimeView().setValue(model.cooldownTime);
        if (model.cooldown) {
            // Posts itself again only while the cooldown lasts, so the loop ends on its own once
            // the remaining time reaches zero.
            ticker.postDelayed(tick, 1000);
        }
    }

    public static PanelView.State state(boolean expanded) {
        return expanded ? PanelView.State.EXPANDED : PanelView.State.COLLAPSED;
    }
}
