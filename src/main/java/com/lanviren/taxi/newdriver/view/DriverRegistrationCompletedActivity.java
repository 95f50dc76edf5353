/*
 * Shows the screen that follows a finished driver registration: a message, OK, exit and
 * switch-account buttons, plus a progress dialog. onCreate builds a binder for each widget, and
 * the toolbar's close button is modelled as a NavigationBinder. That binder's setVisible shows or
 * hides both the action-bar up flag and the close icon. Presses on the toolbar home item are
 * routed into the binder's performClick, so the navigator returned by getNavigator receives them.
 */
package com.lanviren.taxi.newdriver.view;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import core.platform.base.ui.view.ViewButton;
import core.platform.base.ui.view.ViewText;
import core.platform.base.ui.dialogs.Dialogs;
import core.platform.android.presentation.binder.ButtonBinder;
import core.platform.android.presentation.binder.NavigationBinder;
import core.platform.android.presentation.binder.TextBinder;
import core.platform.taxi.android.activity.AppProgressDialog;
import core.platform.taxi.android.activity.BaseActivity;
import core.platform.taxi.android.util.ActivityHelper;
import core.platform.taxi.presenter.state.ViewModel;
import core.platform.taxi.presenter.state.ViewState;
import core.platform.taxi.ui.view.registration.RegistrationCompletedView;

import us.com.wabtransportusa.driver.R;

public class DriverRegistrationCompletedActivity extends BaseActivity<ViewState, ViewModel,
    Dialogs.Listener> implements RegistrationCompletedView
{

    public ViewText messageView;
    public ViewButton okButton;
    public ViewButton exitButton;
    public AppProgressDialog progressDialog;
    public ViewButton switchAccountButton;
    public NavigationBinder toolbarNavigation;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        ActivityHelper.setContentLayout(this,
            R.layout.registration_completed);
        ActivityHelper.initToolbar(this);

        ActionBar actionBar = getSupportActionBar();

        if (actionBar != null)
        {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        final Toolbar toolbar = findViewById(R.id.toolbar);

        final Drawable navigationIcon = ContextCompat.getDrawable(
            this, R.drawable.ic_header_close_white);

        toolbar.setNavigationIcon(navigationIcon);

        // Because the dialog is not cancelable, the back key cannot dismiss it; it closes only
        // when code hides it.
        progressDialog = new AppProgressDialog(this);
        progressDialog.setMessage(
            getString(R.string.General_Progress));
        progressDialog.setCancelable(false);

        // This binder wraps no view of its own: it acts on the captured actionBar and toolbar, so
        // it works only with the toolbar set up just above.
        toolbarNavigation = new NavigationBinder()
        {
            @Override
            public void setVisible(boolean visible)
            {
                if (actionBar != null)
                {
                    actionBar.setDisplayHomeAsUpEnabled(visible);
                }

                // A null icon removes the navigation button, and showing it again reuses the close
                // drawable loaded above rather than loading it anew.
                toolbar.setNavigationIcon(visible ? navigationIcon : null);
            }
        };

        messageView = new TextBinder<>(
            this, R.id.register_completed_message);

        okButton = new ButtonBinder<>(
            this, R.id.register_completed_ok_button);

        exitButton = new ButtonBinder<>(
            this, R.id.register_completed_exit_button);

        switchAccountButton = new ButtonBinder<>(
            this, R.id.register_completed_switch_account_button);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        // android.R.id.home is the id the action bar reports for its navigation button; the press
        // becomes a click on toolbarNavigation, and returning true stops super from handling it as
        // well.
        if (item.getItemId() == android.R.id.home)
        {
            toolbarNavigation.performClick();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public ViewButton getNavigator()
    {
        // The navigator is the same NavigationBinder that receives toolbar home presses in
        // onOptionsItemSelected.
        return toolbarNavigation;
    }

}
