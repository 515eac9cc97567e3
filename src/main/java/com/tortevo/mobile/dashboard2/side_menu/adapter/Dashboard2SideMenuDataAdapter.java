/*
 * Turns DashboardSideMenuData plus the current user profile into a SideMenuViewModel for the side
 * menu. setData hands the data to the base Adapter and then forwards its feature list to a
 * separate feature data adapter. getViewModel caps the unseen notification count, builds avatar
 * initials, picture and greeting from the profile, and combines a profile and a notifications view
 * model.
 */
package com.tortevo.mobile.dashboard2.side_menu.adapter;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.tortevo.mobile.R;
import com.tortevo.mobile.core.model.UserProfile;
import com.tortevo.mobile.core.model.features.Feature;
import com.tortevo.mobile.core.presentation.adapter.Adapter;
import com.tortevo.mobile.core.presentation.adapter.IDataAdapter;
import com.tortevo.mobile.core.presentation.view.IDataView2;
import com.tortevo.mobile.core.util.IBrandConfig;
import com.tortevo.mobile.core.util.TextUtils;
import com.tortevo.mobile.dashboard2.side_menu.model.DashboardSideMenuData;
import com.tortevo.mobile.dashboard2.side_menu.viewmodel.SideMenuNotificationsViewModel;
import com.tortevo.mobile.dashboard2.side_menu.viewmodel.SideMenuProfileViewModel;
import com.tortevo.mobile.dashboard2.side_menu.viewmodel.SideMenuViewModel;
import com.tortevo.mobile.inject.scopes.ScreenScope;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Provider;

@ScreenScope
public class Dashboard2SideMenuDataAdapter extends Adapter<DashboardSideMenuData, SideMenuViewModel> {

    /**
     * Any count above this is turned into this value plus one, 100, in getViewModel.
     */
    public static final int MAX_UNREAD_NOTIFICATIONS_COUNTER_VALUE = 99;

    /**
     * Queried on each getViewModel call; a null result is handled by leaving the initials and
     * picture empty and the greeting name blank.
     */
    private final Provider<UserProfile> userProfileProvider;
    public IDataAdapter<List<Feature>> featureDataAdapter;
    public IBrandConfig brandConfig;
    private final Context context;


    @Inject
    public Dashboard2SideMenuDataAdapter(IDataView2<SideMenuViewModel> dataView, IBrandConfig brandConfig,
                                         @NonNull IDataAdapter<List<Feature>> featureDataAdapter,
                                         Context context, Provider<UserProfile> userProfileProvider) {
        super(dataView);
        this.brandConfig = brandConfig;
        this.featureDataAdapter = featureDataAdapter;
        this.context = context;
        this.userProfileProvider = userProfileProvider;
    }

    @Override
    public void setData(DashboardSideMenuData data) {
        super.setData(data);
        // data must be non-null, since its feature list is read right after the base call.
        featureDataAdapter.setData(data.getFeatures());
    }

    @Override
    public SideMenuViewModel getViewModel(DashboardSideMenuData data) {
        int unseenNotificationsCount = data.getUnseenNotificationsCount();
        String unseenNotificationsText = "";

        // A count of 0 gives an empty string, 7 gives "7", and 150 gives "100", one above the
        // largest plain number, which the menu shows as "99+".
        if (unseenNotificationsCount > MAX_UNREAD_NOTIFICATIONS_COUNTER_VALUE) {
            unseenNotificationsText = String.valueOf(MAX_UNREAD_NOTIFICATIONS_COUNTER_VALUE + 1);
        } else if (unseenNotificationsCount != 0) {
            unseenNotificationsText = String.valueOf(unseenNotificationsCount);
        }

        String avatarInitials = "";
        String avatarImageUrl = null;
        UserProfile userProfile = userProfileProvider.get();
        if (userProfile != null) {
            String firstName = userProfile.getFirstname();
            String lastName = userProfile.getLastname();
            // Takes the first letter of each non-empty name: Sam and Lee give "SL", a null first
            // name with Lee gives "L", and two empty names give an empty string.
            avatarInitials = (TextUtils.isEmpty(firstName) ? "" : firstName.substring(0, 1))
                    + (TextUtils.isEmpty(lastName) ? "" : lastName.substring(0, 1));
            avatarImageUrl = userProfile.getProfilePicture();
        }
        int unseenNotificationsCounter = 0;
        try {
            // Parses the counter text back into a number; empty text throws and leaves 0, so the
            // result is 0, the count itself up to 99, or 100.
            unseenNotificationsCounter = Integer.parseInt(unseenNotificationsText);
        } catch (NumberFormatException ignored) {
            //do nothing
        }

        boolean isGuestUser = data.isGuestUser();
        // With no profile the greeting is formatted with an empty name; with a profile the first
        // name is passed as it is, even if empty.
        String greetingText = context.getString(R.string.dashboard2_side_menu_user_S_greeting,
                userProfile != null ? userProfile.getFirstname() : "");

        // The condition reads as (guest || has picture) ? GONE : VISIBLE, so the sixth argument is
        // VISIBLE only for a non-guest with no picture URL.
        SideMenuProfileViewModel profileViewModel = new SideMenuProfileViewModel(avatarImageUrl, greetingText,
                avatarInitials, isGuestUser, isGuestUser || !TextUtils.isEmpty(avatarImageUrl) ? View.GONE : View.VISIBLE, com.tortevo.mobile.lsesu.R.drawable.ic_egym_star_outlined);
        // The notifications part is always visible; a counter of 0 stands for no unseen
        // notifications.
        SideMenuNotificationsViewModel notificationsViewModel = new SideMenuNotificationsViewModel(View.VISIBLE, unseenNotificationsCounter);
        return new SideMenuViewModel(profileViewModel, notificationsViewModel);
    }
}
