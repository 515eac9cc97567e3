/*
 * Fills the two injected fields of a QltLocationsFragment: the intents factory declared on
 * WebViewFragment, set through WebViewFragment_MembersInjector, and the fragment's own membership
 * preference. Both providers are resolved once per injectMembers call, and the results are stored
 * directly.
 */
package com.tortevo.mobile.qlt_locations;

import com.tortevo.mobile.core.model.Membership;
import com.tortevo.mobile.core.preference.IPreference;
import com.tortevo.mobile.core.ui.fragment.WebViewFragment_MembersInjector;
import com.tortevo.mobile.core.util.ITortevoIntentsFactory;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class QltLocationsFragment_MembersInjector implements MembersInjector<QltLocationsFragment> {
  private final Provider<ITortevoIntentsFactory> intentsFactoryProvider;

  private final Provider<IPreference<Membership>> membershipPreferenceProvider;

  public QltLocationsFragment_MembersInjector(Provider<ITortevoIntentsFactory> intentsFactoryProvider,
      Provider<IPreference<Membership>> membershipPreferenceProvider) {
    this.intentsFactoryProvider = intentsFactoryProvider;
    this.membershipPreferenceProvider = membershipPreferenceProvider;
  }

  public static MembersInjector<QltLocationsFragment> create(
      Provider<ITortevoIntentsFactory> intentsFactoryProvider,
      Provider<IPreference<Membership>> membershipPreferenceProvider) {
    return new QltLocationsFragment_MembersInjector(intentsFactoryProvider, membershipPreferenceProvider);
  }

  @Override
  public void injectMembers(QltLocationsFragment instance) {
    WebViewFragment_MembersInjector.injectIntentsFactory(instance, intentsFactoryProvider.get());
    // The preference object is stored, not its current value; createLoadUrl reads the membership
    // from it each time the URL is built.
    injectMembershipPreference(instance, membershipPreferenceProvider.get());
  }

  @InjectedFieldSignature("com.tortevo.mobile.qlt_locations.QltLocationsFragment.membershipPreference")
  public static void injectMembershipPreference(QltLocationsFragment instance,
      IPreference<Membership> membershipPreference) {
    // Assigns the public field directly, so the field must stay non-private for this injector to
    // compile.
    instance.membershipPreference = membershipPreference;
  }
}
