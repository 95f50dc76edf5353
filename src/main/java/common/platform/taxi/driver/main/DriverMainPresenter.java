package common.platform.taxi.driver.main;

import android.os.Handler;
import android.os.Looper;

import com.app.taxi.domain.map.MapWrapper;
import com.lanviren.taxi.newdriver.DriverComponent;
import com.lanviren.taxi.newdriver.server.DispatchServer;
import com.lanviren.taxi.newdriver.server.ServerException;

import common.framework.ui.base.view.BaseMapFragment;
import common.platform.core.client.screen.Screen;
import common.platform.core.client.screen.ScreenNavigator;
import common.platform.core.client.view.PanelView;
import common.platform.taxi.driver.menu.SideMenuView;
import common.platform.taxi.ui.contract.driver.DriverMainView;

import java.util.Collections;

/**
 * The main screen's presenter: fills the view from the server through the view model and sends the
 * driver's changes (status, radius, future orders, SOS) to the server.
 */
public class DriverMainPresenter implements Screen.Handler {
    public static final String LAYER_ME = "me";
    public static final String LAYER_DRIVERS = "drivers";
    public static final String LAYER_HEATMAP = "heatmap";

    public final DriverMainView view;
    public final BaseMapFragment map;
    public final ScreenNavigator navigator;
    public final DispatchServer server;
    public final DriverMainViewModel model;
    public final Handler ticker = new Handler(Looper.getMainLooper());
    public final Runnable tick = this::tick;

    public DriverMainPresenter(DriverMainView view, BaseMapFragment map, ScreenNavigator navigator,
            DriverComponent component) {
        this.view = view;
        this.map = map;
        this.navigator = navigator;
        this.server = component.server;
        this.model = new DriverMainViewModel(component.texts, component.strings);

        view.getStatusSwitch().setChangeCallback(this::setOnline);
        view.getTotalInfoPanel().setClickHandler(() -> {
            model.totalsExpanded = !model.totalsExpanded;
            view.getTotalInfoPanel().setState(state(model.totalsExpanded));
        });
        view.getChannelsPanel().setClickHandler(() -> {
            model.channelsExpanded = !model.channelsExpanded;
            view.getChannelsPanel().setState(state(model.channelsExpanded));
        });
        view.getWorkingRadiusButton().setClickHandler(() -> {
            model.radiusControlsExpanded = !model.radiusControlsExpanded;
            view.getWorkingRadiusControls().setState(state(model.radiusControlsExpanded));
        });
        view.getWorkingRadiusPlusButton().setClickHandler(() -> changeRadius(1));
        view.getWorkingRadiusMinusButton().setClickHandler(() -> changeRadius(-1));
        view.getHeatmapButton().setChangeCallback(on -> {
            model.heatmap = on;
            renderMap();
        });
        view.getDriversButton().setChangeCallback(on -> {
            model.drivers = on;
            renderMap();
        });
        view.getTrafficButton().setChangeCallback(on -> {
            model.traffic = on;
            renderMap();
        });
        view.getFutureOrdersToggle().setChangeCallback(on -> {
            server.setFutureOrdersWhenOffline(on);
            reload();
            view.getFutureOrdersToggle().setChecked(model.futureOrders);
        });
        view.getScheduledPanel().setClickHandler(() -> {
            // connected with the scheduled job screen
        });
        view.getBackToTripButton().setClickHandler(() -> {
            // connected with the on-the-way screen
        });
        view.getSosButton().setClickHandler(() -> {
            server.sendSos();
            view.showMessage(model.strings.emergencyCall());
        });
        SideMenuView menu = view.getSideMenuView();
        menu.getRecentJobsButton().setClickHandler(() -> {
            // connected with the recent jobs screen
        });
        menu.getProfileButton().setClickHandler(() -> {
            // connected with the profile screen
        });
        view.setMapPointListener(point -> {
            if (point.text != null && !point.text.isEmpty()) {
                view.showMessage(point.text);
            }
        });
    }

    @Override
    public void start() {
        reload();
        renderStatus();
        renderRadius();
        renderOrders();
        renderMap();
        view.getSideMenuView().getDriverNameView().setValue(model.driverName);
        view.getTotalDurationView().setValue(model.duration);
        view.getTotalRidesView().setValue(model.rides);
        view.getTotalDistanceView().setValue(model.distance);
        view.getTotalEarnedView().setValue(model.earned);
        view.getTotalInfoPanel().setVisible(true);
        view.getTotalInfoPanel().setState(state(model.totalsExpanded));
        view.getCooldownTitleView().setValue(model.cooldownTitle);
        tick();
    }

    @Override
    public void stop() {
        ticker.removeCallbacks(tick);
    }

    public void reload() {
        view.getProgressBar().setVisible(true);
        model.load(server);
        view.getProgressBar().setVisible(false);
    }

    public void setOnline(boolean online) {
        try {
            server.setOnline(online);
        } catch (ServerException e) {
            view.showMessage(e.reason == ServerException.Reason.NOT_ENOUGH_CREDIT ? model.texts.notEnoughCreditToStart()
                    : e.reason == ServerException.Reason.ACCOUNT_NEGATIVE ? model.texts.accountNegative()
                    : model.texts.statusChangeRejected());
        }
        reload();
        model.radiusControlsExpanded = false;
        renderStatus();
    }

    public void changeRadius(int steps) {
        server.changeWorkingRadius(steps);
        reload();
        renderRadius();
        renderMap();
    }

    /** The switch shows the server's status; online shows the radius and map buttons, offline the channels. */
    public void renderStatus() {
        boolean online = model.online;
        view.getStatusSwitch().setChecked(online);
        view.getFutureOrdersToggle().setChecked(model.futureOrders);
        view.getChannelsPanel().setVisible(!online);
        view.getChannelsPanel().setState(state(model.channelsExpanded));
        view.getChannelsCountView().setValue(model.channelsCount);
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
        view.getWorkingRadiusPlusButton().setEnabled(model.canIncreaseRadius);
        view.getWorkingRadiusMinusButton().setEnabled(model.canDecreaseRadius);
    }

    public void renderOrders() {
        view.getScheduledPanel().setVisible(true);
        view.getScheduledNewView().setValue(model.scheduledNew);
        view.getMenuIconTextView().setValue(model.menuBadge);
        view.getBackToTripButton().setValue(model.texts.backToTrip());
        view.getBackToTripButton().setVisible(model.activeOrderId != null);
    }

    public void renderMap() {
        view.getHeatmapButton().setVisible(!model.demand.isEmpty());
        view.getHeatmapButton().setChecked(model.heatmap);
        view.getDriversButton().setChecked(model.drivers);
        view.getTrafficButton().setChecked(model.traffic);
        map.whenMapReady((MapWrapper m) -> {
            m.showPoints(LAYER_ME, model.myLocation);
            m.showPoints(LAYER_DRIVERS, model.drivers ? model.otherDrivers : Collections.emptyList());
            m.showPoints(LAYER_HEATMAP, model.heatmap ? model.demand : Collections.emptyList());
            m.setTrafficEnabled(model.traffic);
        });
    }

    /** Shows the cooldown and, while it lasts, its remaining time every second. */
    public void tick() {
        model.loadCooldown(server);
        view.getCooldownContainer().setVisible(model.cooldown);
        view.getCooldownTimeView().setValue(model.cooldownTime);
        if (model.cooldown) {
            ticker.postDelayed(tick, 1000);
        }
    }

    public static PanelView.State state(boolean expanded) {
        return expanded ? PanelView.State.EXPANDED : PanelView.State.COLLAPSED;
    }
}
