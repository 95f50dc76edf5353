/*
 * Builds the taxi driver's main screen and hands its parts to the presenter as widget wrappers
 * (visibility, text, toggle, panel, button and repeat-button widgets) through the DriverMainView
 * getters. onCreate inflates the layout, finds each view and assigns every wrapper field, so any
 * getter called before onCreate returns null. Sliding panels work out their expanded and collapsed
 * Y positions from neighbouring views (the status container, the scheduled container, the map
 * layout), so the results depend on the current layout and orientation. In portrait, the follow-up
 * actions for expand and collapse are queued on the map layout's message queue through
 * postIfPortrait. isStarted follows onStart and onStop and controls whether the working-radius
 * controls animate their visibility in landscape.
 */
package com.lanviren.taxi.newdriver.view;

import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import common.extensions.view.Views;
import common.platform.android.ui.listener.ClickListenerAdapter;
import common.platform.android.ui.widget.ButtonWidget;
import common.platform.android.ui.widget.PanelWidget;
import common.platform.android.ui.widget.RepeatButtonWidget;
import common.platform.android.ui.widget.TextWidget;
import common.platform.android.ui.widget.ToggleWidget;
import common.platform.android.ui.widget.VisibilityWidget;
import common.platform.core.client.screen.Screen;
import common.platform.core.client.screen.ScreenNavigator;
import common.platform.core.client.view.ButtonView;
import common.platform.core.client.view.PanelView;
import common.platform.core.client.view.RepeatButton;
import common.platform.core.client.view.ToggleView;
import common.platform.core.client.view.ValueView;
import common.platform.core.client.view.VisibilityView;
import common.platform.taxi.app.activity.ActivityScreenNavigator;
import common.platform.taxi.app.activity.ScreenActivity;
import common.platform.taxi.app.activity.SideMenu;
import common.platform.taxi.app.util.ActivityExtensions;
import common.platform.taxi.app.util.ViewAnimations;
import common.platform.taxi.domain.geo.MapPoint;
import common.platform.taxi.driver.main.DriverMainPresenter;
import common.platform.taxi.driver.main.DriverMainViewModel;
import common.platform.taxi.driver.menu.SideMenuView;
import common.platform.taxi.driver.sidemenu.DriverSideMenu;
import common.platform.taxi.ui.contract.driver.DriverMainView;
import common.platform.taxi.ui.driver.ChannelsCollapseAction;
import common.platform.taxi.ui.driver.ChannelsExpandAction;
import common.platform.taxi.ui.driver.DeferredViewAction;
import common.platform.taxi.ui.driver.DriversClickAction;
import common.platform.taxi.ui.driver.HeatmapClickAction;
import common.platform.taxi.ui.driver.LegacyRepeatButton;
import common.platform.taxi.ui.driver.StatusSwitchCheckedListener;
import common.platform.taxi.ui.driver.StatusSwitchOffListener;
import common.platform.taxi.ui.driver.StatusSwitchOnListener;
import common.platform.taxi.ui.driver.TotalInfoCollapseAction;
import common.platform.taxi.ui.driver.TotalInfoExpandAction;
import common.platform.taxi.ui.driver.TotalInfoHideAction;
import common.platform.taxi.ui.driver.TrafficClickAction;
import common.platform.taxi.ui.driver.WorkingRadiusControlsCollapseAction;
import common.platform.taxi.ui.driver.WorkingRadiusControlsDelayedAction;
import common.platform.taxi.ui.driver.WorkingRadiusControlsExpandAction;
import common.platform.taxi.ui.driver.WorkingRadiusPanelExpandAction;

import java.util.function.Consumer;

import us.com.wabtransportusa.driver.R;

/**
 * Implements DriverMainView by returning fields that onCreate fills in; the overridden widget
 * subclasses built there carry the screen-specific behaviour.
 */
public class DriverMainActivity extends ScreenActivity<DriverMainPresenter, DriverMainViewModel, Screen.Handler>
        implements DriverMainView
{
    // Map
    
    public View mapTouchLayout;
    /**
     * Found by id in onCreate; setMapPointListener forwards to it, so that call needs onCreate to
     * have run first.
     */
    public DriverMapFragment mapFragment;
    @Override
    public SideMenuView getSideMenuView() {
        // sideMenu is assigned a DriverSideMenu in onCreate; the cast throws ClassCastException if
        // the menu is not a SideMenuView, and the method returns null before onCreate.
        return (SideMenuView) sideMenu;
    }

    /**
     * Pixel size of the margin_view dimension, used as the gap in several panels' expanded and
     * collapsed Y positions.
     */
    public int marginView;
    
    @Override
    public ScreenNavigator createNavigator() {
        // The navigator gets this activity in both of its first two roles, plus the screen
        // context.
        return new ActivityScreenNavigator(this, this, getScreenContext());
    }
    @Override
    public boolean isRootScreen()
    {
        // Always true, so this screen reports itself as the root screen.
        return true;
    }

    // Top container
    
    public VisibilityView progressBar;
    @Override
    public VisibilityView getProgressBar() {
        return progressBar;
    }
    /**
     * Holds the anonymous ToggleWidget built in onCreate, whose updateView also recolours the
     * status area and moves the SOS button.
     */
    public ToggleView statusSwitch;
    // The checked-change listener is set in the toggle subclass
    @Override
    public ToggleView getStatusSwitch() {
        return statusSwitch;
    }
    @Override
    public ValueView getMenuIconTextView() {
        // Builds a new wrapper on each call; setValue writes the text into the side menu's icon
        // drawable, while enable and visibility calls do nothing. It reads sideMenu when setValue
        // runs, so it needs onCreate to have assigned the menu.
        return new ValueView<String>() {
            @Override
            public void setValue(String value) {
                SideMenu.IconDrawable d = sideMenu.iconDrawable;
                d.text = value;
                // Changing the text field alone does not trigger a redraw; invalidateSelf asks the
                // drawable to be drawn again with the new text.
                d.invalidateSelf();
            }
            @Override
            public void setEnabled(boolean enabled) { }
            @Override
            public void setVisible(boolean visible) { }
        };
    }
    public ButtonView backToTripButton;
    @Override
    public ButtonView getBackToTripButton() {
        return backToTripButton;
    }
    public VisibilityView cooldownContainer;
    @Override
    public VisibilityView getCooldownContainer() {
        return cooldownContainer;
    }
    public ValueView cooldownTitle;
    @Override
    public ValueView getCooldownTitleView() {
        return cooldownTitle;
    }
    public ValueView cooldownTime;
    @Override
    public ValueView getCooldownTimeView() {
        return cooldownTime;
    }
    /**
     * Read from an integer resource in onCreate before any panel is built, because the panels take
     * it at construction and landscape collapse uses it as a delay in milliseconds.
     */
    public int expandAnimationDuration;
    public PanelView totalInfoPanel;
    @Override
    public PanelView getTotalInfoPanel() {
        return totalInfoPanel;
    }
    public ValueView totalDuration;
    @Override
    public ValueView getTotalDurationView() {
        return totalDuration;
    }
    public ValueView totalRides;
    @Override
    public ValueView getTotalRidesView() {
        return totalRides;
    }
    public ValueView totalDistance;
    @Override
    public ValueView getTotalDistanceView() {
        return totalDistance;
    }
    public ValueView totalEarned;
    @Override
    public ValueView getTotalEarnedView() {
        return totalEarned;
    }
    public PanelView scheduledPanel;
    @Override
    public PanelView getScheduledPanel() {
        return scheduledPanel;
    }
    public ValueView scheduledNew;
    @Override
    public ValueView getScheduledNewView() {
        return scheduledNew;
    }
    public ToggleView futureOrdersToggle;
    @Override
    public ToggleView getFutureOrdersToggle() {
        return futureOrdersToggle;
    }
    public PanelView channelsPanel;
    @Override
    public PanelView getChannelsPanel() {
        return channelsPanel;
    }
    public ValueView channelsCount;
    @Override
    public ValueView getChannelsCountView() {
        return channelsCount;
    }
    public ValueView channelsList;
    @Override
    public ValueView getChannelsListView() {
        return channelsList;
    }

    // Working radius
    
    public PanelView workingRadiusPanel;
    @Override
    public PanelView getWorkingRadiusPanel() {
        return workingRadiusPanel;
    }
    public ButtonView workingRadiusButton;
    @Override
    public ButtonView getWorkingRadiusButton() {
        return workingRadiusButton;
    }
    /**
     * Typed as PanelWidget instead of PanelView so that onCreate can set its active flag after
     * construction.
     */
    public PanelWidget mapButtonsPanel;
    @Override
    public PanelView getMapButtonsPanel() {
        return mapButtonsPanel;
    }
    public ToggleView heatmapButton;
    @Override
    public ToggleView getHeatmapButton() {
        return heatmapButton;
    }

    public ToggleView driversButton;
    @Override
    public ToggleView getDriversButton() {
        return driversButton;
    }

    public ToggleView trafficButton;
    @Override
    public ToggleView getTrafficButton() {
        return trafficButton;
    }

    public PanelView workingRadiusControls;
    @Override
    public PanelView getWorkingRadiusControls() {
        return workingRadiusControls;
    }
    public ValueView workingRadiusText;
    @Override
    public ValueView getWorkingRadiusTextView() {
        return workingRadiusText;
    }
    public RepeatButton workingRadiusPlus;
    @Override
    public RepeatButton getWorkingRadiusPlusButton() {
        return workingRadiusPlus;
    }
    public RepeatButton workingRadiusMinus;
    @Override
    public RepeatButton getWorkingRadiusMinusButton() {
        return workingRadiusMinus;
    }

    public ButtonView sosButton;
    /**
     * Kept as a plain View so that the status switch's updateView can change its RelativeLayout
     * parameters.
     */
    public View sosRoundView;
    @Override
    public ButtonView getSosButton() {
        return sosButton;
    }

    @Override
    public void setMapPointListener(Consumer<MapPoint> consumer) {
        mapFragment.setPointListener(consumer);
    }

    @Override
    public void showMessage(String message) {
        ActivityExtensions.showMessage(this, message);
    }
    
    // GENERAL

    public boolean isStarted;

    // Runs the action through the map layout's message queue, in portrait only
    public static void postIfPortrait(DriverMainActivity activity, View view, Runnable action) {
        // In landscape the action is dropped, not run at once. In portrait, posting to
        // mapTouchLayout queues it to run later on the UI thread, after the current message
        // finishes, wrapped in a DeferredViewAction together with the target view.
        if (activity.isPortrait()) {
            activity.mapTouchLayout.post(new DeferredViewAction(view, action));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The superclass onCreate runs first, so inherited state such as the screen context is set
        // up before the views are wired.
        super.onCreate(savedInstanceState);

        // Main layout placed inside the side menu and toolbar frame
        LayoutInflater layoutInflater = getLayoutInflater();
        // The driver_main layout is nested inside the frame that holds the side menu and toolbar,
        // and the result becomes the whole content view.
        setContentView(ActivityExtensions.inflateNested(layoutInflater,
                R.layout.activity_side_menu_toolbar_frame, R.layout.driver_main));

        expandAnimationDuration = getResources().getInteger(R.integer.expand_animation_duration);

        // Map
        
        mapTouchLayout = findViewById(R.id.map_touch_layout);

        Toolbar toolbar = findViewById(R.id.toolbar);
        // The toolbar may be missing from the inflated layout; only when it exists is it made the
        // support action bar, with the title hidden and the elevation taken from a dimension
        // resource.
        if (toolbar != null) {
            getDelegate().setSupportActionBar(toolbar);
            final ActionBar actionBar = getSupportActionBar();
            if (actionBar != null) {
                actionBar.setDisplayShowTitleEnabled(false);
                actionBar.setElevation(getResources().getDimension(R.dimen.toolbar_elevation));
            }
        }
        
        // Let the layout extend under the status bar, padding the side menu below it
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Window window = getWindow();
            View decorView = window.getDecorView();
            // OR-ing into the current flags keeps any flags already set while adding the stable
            // and fullscreen layout flags.
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility()
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            // getIdentifier returns 0 when the platform has no such dimension, and the ternary
            // then uses a padding of 0, so the drawer only gets top padding when the height can be
            // found.
            int identifier = getResources().getIdentifier("status_bar_height", "dimen", "android");
            int statusBarHeight = identifier > 0 ? getResources().getDimensionPixelSize(identifier) : 0;
            findViewById(R.id.side_menu_drawer).setPadding(0, statusBarHeight, 0, 0);
        }
        progressBar = new VisibilityWidget<>(this, R.id.toolbarProgressBar);
        // Assigned before any wrapper reads it; getSideMenuView and the menu icon text wrapper
        // both depend on this field.
        sideMenu = new DriverSideMenu(this);
        // The fragment declared with this id must be a DriverMapFragment, or the cast throws.
        mapFragment = (DriverMapFragment) getSupportFragmentManager().findFragmentById(R.id.map_fragment);
        ImageView mapMyLocation = findViewById(R.id.main_my_location);
        mapFragment.setMyLocationButton(mapMyLocation);

        // Top
        
        marginView = getResources().getDimensionPixelSize(R.dimen.margin_view);

        View statusContainer = findViewById(R.id.main_status_container);
        // Raises the status container in its parent's drawing order, so it stays over overlapping
        // views such as the total info panel, whose collapsed position puts part of it above the
        // container's bottom edge.
        statusContainer.bringToFront();
        
        {
            SwitchCompat switchView = findViewById(R.id.main_status_switch);
            statusSwitch = new ToggleWidget<SwitchCompat>(switchView) {
                // Null until setChangeCallback runs, so an updateView call before that leaves the
                // switch with no listener.
                public CompoundButton.OnCheckedChangeListener checkedListener;

                @Override
                public void updateView() {
                    int sdk = Build.VERSION.SDK_INT;

                    // Detach the listener so that setting the state here does not report a change
                    switchView.setOnCheckedChangeListener(null);
                    switchView.setChecked(checked);
                    switchView.setOnCheckedChangeListener(checkedListener);

                    // getColor(int, Theme) exists only from API 23, so older devices use the
                    // one-argument form; the primary colour marks the checked state and black the
                    // unchecked state.
                    final int color =
                            checked
                                ? (sdk < Build.VERSION_CODES.M ? getResources().getColor(R.color.primary_color)
                                      : getResources().getColor(R.color.primary_color, null))
                                : (sdk < Build.VERSION_CODES.M ? getResources().getColor(R.color.black)
                                      : getResources().getColor(R.color.black, null));
                    statusContainer.setBackgroundColor(color);
                    CardView statusContainerCard =
                        findViewById(R.id.main_status_container_card);
                    // The card may be absent from the inflated layout variant, so it is recoloured
                    // only when found.
                    if (statusContainerCard != null) {
                        statusContainerCard.setCardBackgroundColor(color);
                    }

                    // Place the SOS button above the controls shown for the current status
                    RelativeLayout.LayoutParams params =
                        (RelativeLayout.LayoutParams) sosRoundView.getLayoutParams();
                    // When checked, the SOS button goes above the working-radius button container
                    // with a padding_main bottom margin; when unchecked, it goes above the
                    // channels container with padding_large. addRule with the same verb replaces
                    // the earlier ABOVE anchor, so the two never stack up.
                    params.addRule(RelativeLayout.ABOVE, 
                        checked
                            ? R.id.main_working_radius_button_container
                            : R.id.main_channels_container);
                    params.bottomMargin = getResources().getDimensionPixelSize(
                        checked
                            ? R.dimen.padding_main
                            : R.dimen.padding_large);
                    // Setting the params again is what makes the view take the new rule and margin
                    // in the next layout.
                    sosRoundView.setLayoutParams(params);
                }

                @Override
                public void setChangeCallback(Consumer<Boolean> f) {
                    changeCallback = f;
                    // The listener is stored so that updateView can detach it while setting the
                    // state and then put the same listener back.
                    checkedListener = new StatusSwitchCheckedListener(this, f);
                    switchView.setOnCheckedChangeListener(checkedListener);
                }
            };
            View switchViewOff = findViewById(R.id.main_status_switch_off);
            // The off and on labels get click listeners built around the SwitchCompat itself, so
            // tapping either label acts on the switch and not on the wrapper.
            switchViewOff.setOnClickListener(new StatusSwitchOffListener(switchView));
            View switchViewOn = findViewById(R.id.main_status_switch_on);
            switchViewOn.setOnClickListener(new StatusSwitchOnListener(switchView));
        }

        backToTripButton = new ButtonWidget<>(this, R.id.main_back_to_trip_button);
        
        // Kept as a View because totalInfoPanel's collapsed position checks whether the cooldown
        // container is visible.
        final View cooldownContainerView = findViewById(R.id.main_cooldown_container);
        cooldownContainer = new VisibilityWidget<>(cooldownContainerView);

        cooldownTitle = new TextWidget<>(this, R.id.cooldown_title);

        cooldownTime = new TextWidget<>(this, R.id.cooldown_time);

        final View totalInfoContainer = findViewById(R.id.main_total_info_container);
        totalInfoPanel =
            new PanelWidget<View>(
                totalInfoContainer, isPortrait(), expandAnimationDuration) {
                @Override
                public float getExpandedY() {
                    // The expanded panel sits one margin below the status container; for example,
                    // a bottom of 200 and a margin of 16 give 216.
                    return statusContainer.getBottom() + marginView;
                }

                @Override
                public float getCollapsedY() {
                    // The collapsed panel hides 40% of its height above the status container's
                    // bottom edge when the cooldown container is visible, and 70% otherwise. For a
                    // 300-pixel panel under a bottom of 200, that gives 80 with the cooldown
                    // showing and -10 without it.
                    final float ratio = cooldownContainerView.getVisibility() == View.VISIBLE 
                        ? 0.4f
                        : 0.7f;

                    final float hiddenPart = ratio * view.getHeight();
                    return statusContainer.getBottom() - hiddenPart;
                }

                @Override
                public void setVisible(boolean shouldBeVisible) {
                    // Hiding the panel also queues TotalInfoHideAction for the status container,
                    // in portrait only.
                    Views.setVisible(view, shouldBeVisible);
                    if (!shouldBeVisible) {
                        postIfPortrait(DriverMainActivity.this, statusContainer,
                            new TotalInfoHideAction(this, statusContainer));
                    }
                }

                @Override
                public void expand() {
                    // In landscape expand does nothing at all; in portrait the base expand runs
                    // first and then TotalInfoExpandAction is queued.
                    if (isPortrait()) {
                        super.expand();
                        postIfPortrait(DriverMainActivity.this, view, new TotalInfoExpandAction(this));
                    }
                }

                @Override
                public void collapse() {
                    // Same portrait-only pattern as expand: the base collapse runs and then
                    // TotalInfoCollapseAction is queued.
                    if (isPortrait()) {
                        super.collapse();
                        postIfPortrait(DriverMainActivity.this, view, new TotalInfoCollapseAction(this));
                    }
                }
            };
        
        totalDuration = new TextWidget<>(this, R.id.main_total_duration);
        totalRides = new TextWidget<>(this, R.id.main_total_rides);
        totalDistance = new TextWidget<>(this, R.id.main_total_distance);
        totalEarned = new TextWidget<>(this, R.id.main_total_earned);
        
        // Bottom
        
        final View scheduledContainer = findViewById(R.id.main_scheduled_container);
        // Built with false and a zero duration. Its container's top edge is the anchor from which
        // the channels, working-radius and map-button panels compute their positions.
        scheduledPanel =
            new PanelWidget<View>(scheduledContainer, false,  0) {
            
            // The scheduled panel ignores state changes
            @Override
            public void setState(PanelView.State state) {
            }
        };
        
        scheduledNew = new TextWidget<>(this, R.id.main_scheduled_new);
        
        futureOrdersToggle = new ToggleWidget<View>(this, R.id.main_get_future_orders_when_offline) {
            @Override
            public void updateView() {
                // The toggle shows its state only through its background: a green circle when
                // checked and a gray one when not.
                view.setBackgroundResource(checked
                                               ? R.drawable.circle_green
                                               : R.drawable.circle_gray);
            }
        };
        
        final View channelsContainer = findViewById(R.id.main_channels_container);
        channelsPanel =
            new PanelWidget<View>(
                channelsContainer, isPortrait(), expandAnimationDuration) {
                @Override
                public float getExpandedY() {
                    // The expanded channels panel rises above the scheduled container by 60% of
                    // its own height; collapsed, it rises by 20%. For a top of 900 and a height of
                    // 100, that gives 840 expanded and 880 collapsed.
                    return scheduledContainer.getTop() - 0.6f * view.getHeight();
                }

                @Override
                public float getCollapsedY() {
                    return scheduledContainer.getTop() - 0.2f * view.getHeight();
                }

                @Override
                public void collapse() {
                    // Ignored in landscape; in portrait the base collapse runs and then
                    // ChannelsCollapseAction is queued, and expand below follows the same pattern.
                    if (isPortrait()) {
                        super.collapse();
                        postIfPortrait(DriverMainActivity.this, view, new ChannelsCollapseAction(this));
                    }
                }

                @Override
                public void expand() {
                    if (isPortrait()) {
                        super.expand();
                        postIfPortrait(DriverMainActivity.this, view, new ChannelsExpandAction(this));
                    }
                }
            };
        
        channelsCount = new TextWidget<>(this, R.id.main_channels_count);
        
        channelsList = new TextWidget<>(this, R.id.main_channels_list);

        // Built from an id with false. Unlike the other panels, its expand runs the base expand in
        // both orientations, and only the follow-up action is limited to portrait.
        workingRadiusPanel = new PanelWidget<View>(
            this, R.id.main_working_radius_button_container, false, expandAnimationDuration) {

            @Override
            public float getExpandedY() {
                // Portrait example: a scheduled top of 900, a height of 120 and a margin of 16
                // give an expanded Y of 764 and a collapsed Y of 916, just below the scheduled
                // container's top. In landscape the bottom of mapTouchLayout is used as the
                // reference instead.
                return isPortrait()
                    ? (scheduledContainer.getTop() - view.getHeight() - marginView)
                    : (mapTouchLayout.getBottom() - view.getHeight() - marginView);
            }

            @Override public float getCollapsedY() {
                return isPortrait()
                    ? (scheduledContainer.getTop() + marginView)
                    : mapTouchLayout.getBottom();
            }
            
            @Override
            public void expand() {
                super.expand();
                // The expand action also receives scheduledContainer and is queued only in
                // portrait.
                postIfPortrait(DriverMainActivity.this, view,
                    new WorkingRadiusPanelExpandAction(this, scheduledContainer));
            }
        };

        TextView workingRadiusButtonText =
            findViewById(R.id.main_working_radius_button_hint);
        // setValue writes into the separate hint TextView found just above, not into the button
        // view itself.
        workingRadiusButton =
            new ButtonWidget<View>(this, R.id.main_working_radius_button) {
            @Override
            public void setValue(String s) {
                workingRadiusButtonText.setText(s);
            }
        };
        
        mapButtonsPanel = new PanelWidget<View>(
            this, R.id.main_mapButtons_container, false, expandAnimationDuration) {
            
            @Override
            public float getExpandedY() {
                // Uses the same formula as the working-radius panel in portrait, but with no
                // orientation check, because its active flag is set only in portrait.
                return scheduledContainer.getTop() - view.getHeight() - marginView;
            }
            
            @Override
            public float getCollapsedY() {
                return scheduledContainer.getTop() + marginView;
            }
            
        };
        // Set after construction and only true in portrait.
        mapButtonsPanel.active = isPortrait();
        
        final View heatmapButtonView = findViewById(R.id.main_show_heatmap_button);
        // The click listener is installed only when setChangeCallback runs; before that, taps on
        // the button do nothing through this wrapper.
        heatmapButton = new ToggleWidget<View>(this, R.id.main_show_heatmap_button) {
            @Override
            public void setChangeCallback(Consumer<Boolean> f) {
                changeCallback = f;
                heatmapButtonView.setOnClickListener(new ClickListenerAdapter(
                    new HeatmapClickAction(this)));
                }

            @Override
            public void setVisible(boolean v) {
                // Besides the shared helper, the view found by the same id is set to VISIBLE or
                // GONE, so a hidden button takes no layout space.
                Views.setVisible(view, v);
                heatmapButtonView.setVisibility(
                    v ? View.VISIBLE : View.GONE);
            }
            
            // The view must be an ImageView or the cast throws; the on and off icons reflect the
            // checked state, and the drivers and traffic buttons follow the same pattern.
            @Override
            public void updateView() {
                ((ImageView)view).setImageResource(
                    checked
                    ? R.drawable.ic_heatmap_on
                    : R.drawable.ic_heatmap_off);
            }
        };
        final View driversButtonView = findViewById(R.id.main_show_drivers_button);
        driversButton = new ToggleWidget<View>(this, R.id.main_show_drivers_button) {
            @Override
            public void setChangeCallback(Consumer<Boolean> f) {
                changeCallback = f;
                driversButtonView.setOnClickListener(new ClickListenerAdapter(
                    new DriversClickAction(this))); 
            }
    
            @Override
            public void setVisible(boolean v) {
                Views.setVisible(view, v);
                driversButtonView.setVisibility(
                    v ? View.VISIBLE : View.GONE);
            }
            
            @Override
            public void updateView() {
                ((ImageView)view).setImageResource(
                    checked
                        ? R.drawable.ic_cars_on
                        : R.drawable.ic_cars_off);
            }
        };
        // Unlike the heatmap and drivers buttons, it has no visibility override and looks up its
        // view again each time a callback is set.
        trafficButton = new ToggleWidget<View>(this, R.id.main_traffic_button) {
            @Override
            public void setChangeCallback(Consumer<Boolean> f) {
                changeCallback = f;
                final View trafficButtonView = findViewById(R.id.main_traffic_button);
                trafficButtonView.setOnClickListener(new ClickListenerAdapter(
                    new TrafficClickAction(this)));
            }
            
            @Override
            public void updateView() {
                ((ImageView)view).setImageResource(
                    checked
                        ? R.drawable.ic_traffic_on
                        : R.drawable.ic_traffic_off);
            }
        };

        final View workingRadiusControlsView = findViewById(R.id.main_working_radius_controls_container);
        workingRadiusControls = new PanelWidget<View>(
                workingRadiusControlsView, isPortrait(), expandAnimationDuration) {
            @Override
            public float getExpandedY() {
                // The expanded position is the view's current top from layout, so expanding
                // returns the controls to where the layout placed them.
                return view.getTop();
            }

            @Override
            public float getCollapsedY() {
                // In portrait it collapses to the map layout's bottom edge; in landscape it uses
                // its own bottom, one view height below its top.
                return isPortrait() ? mapTouchLayout.getBottom()
                                    : view.getBottom();
            }

            @Override
            public void collapse() {
                // The base collapse always runs. In portrait the follow-up action is queued only
                // while the channels container is not visible; in landscape
                // WorkingRadiusControlsDelayedAction runs after expandAnimationDuration
                // milliseconds, the same duration the panels animate with.
                super.collapse();
                if (isPortrait()) {
                    if (channelsContainer.getVisibility() != View.VISIBLE) {
                        postIfPortrait(DriverMainActivity.this, view,
                            new WorkingRadiusControlsCollapseAction(this, scheduledContainer));
                    }
                }
                else {
                    view.postDelayed(new WorkingRadiusControlsDelayedAction(this), expandAnimationDuration);
                }
            }

            @Override
            public void setVisible(boolean v) {
                // In portrait, showing first moves the view to its collapsed Y with a zero-length
                // animation, so a later expand starts from the collapsed spot. In landscape,
                // visibility goes through ViewAnimations with isStarted, which changes its
                // behaviour depending on whether the activity has started.
                if (isPortrait()) {
                    if (v) {
                        // Move to the collapsed position before showing
                        view.animate().y(getCollapsedY()).setDuration(0).start();
                    }
                    Views.setVisible(view, v);
                }
                else {
                    ViewAnimations.animateVisibility(view, v, isStarted, expandAnimationDuration);
                }
            }

            @Override
            public void expand() {
                // After the base expand, portrait queues the expand action, while landscape simply
                // makes the view visible.
                super.expand();
                if (isPortrait()) {
                    postIfPortrait(DriverMainActivity.this, view, new WorkingRadiusControlsExpandAction(this));
                }
                else {
                    view.setVisibility(View.VISIBLE);
                }
            }
        };
        
        workingRadiusText = new TextWidget<>(this, R.id.main_working_radius_text_view);
    
        // From API 21 the plain repeat-button widget is used; older devices get
        // LegacyRepeatButton, which receives this activity in both of its first two arguments. The
        // minus button is chosen the same way.
        workingRadiusPlus = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP
            ? new RepeatButtonWidget<>(this, R.id.main_working_radius_plus_button)
            : new LegacyRepeatButton(this, this, R.id.main_working_radius_plus_button);
        
        workingRadiusMinus = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP
            ? new RepeatButtonWidget<>(this, R.id.main_working_radius_minus_button)
            : new LegacyRepeatButton(this, this, R.id.main_working_radius_minus_button);
    
        // The status switch's updateView reads sosRoundView, so that method must not run before
        // this assignment.
        sosRoundView = findViewById(R.id.sos_round_view);
        sosButton = new ButtonWidget<>(sosRoundView);
        
        // In landscape, adjust the cards container padding once the layout is done
        if (!isPortrait()) {
            // Only runs in landscape. getTop returns 0 until layout has run, so the padding is set
            // in a posted task; for example, a cards top of 120 and a map top of 56 give a bottom
            // padding of 64, with the other sides unchanged.
            View cardsContainer =  findViewById(R.id.main_cards_container);
            mapTouchLayout.post(() -> {
                cardsContainer.setPadding(
                    cardsContainer.getPaddingLeft(),
                    cardsContainer.getPaddingTop(),
                    cardsContainer.getPaddingRight(),
                    cardsContainer.getTop() - mapTouchLayout.getTop());
            });
        }
    }

    public final boolean isPortrait() {
        // Reads the current configuration on every call, so any orientation other than portrait,
        // including undefined, counts as landscape.
        return getResources().getConfiguration().orientation ==
               Configuration.ORIENTATION_PORTRAIT;
    }

    @Override
    public void onStart() {
        // Landscape visibility animations depend on isStarted.
        super.onStart();
        // Set after super.onStart and cleared after super.onStop, so it is true only between the
        // two.
        isStarted = true;
    }
    
    @Override
    public void onStop() {
        super.onStop();
        isStarted = false;
    }
    
}
