/*
 * Implements UpdatePhotoPresenterComponent. The Builder must receive an UpdatePhotoModule and an
 * ApplicationComponent, and the private constructor then wires three injection objects once, in
 * initialize. They form a chain: a members injector for UpdatePhotoPresenter fed by the
 * UpdatePhotoModel factory, then a presenter provider built on that injector, then a
 * PersonalInformationActivity injector that takes the provider.
 * inject(PersonalInformationActivity) runs that chain, while inject(ModifyActivity) sets nothing.
 */
package com.jalmevik.jf.ui.PresentComponent;

import com.jalmevik.jf.mvp.ApplicationComponent;
import com.jalmevik.jf.ui.Model.UpdatePhotoModel_Factory;
import com.jalmevik.jf.ui.Model.UpdatePhotoPresenter;
import com.jalmevik.jf.ui.Model.UpdatePhotoPresenter_Factory;
import com.jalmevik.jf.ui.Model.UpdatePhotoPresenter_MembersInjector;
import com.jalmevik.jf.ui.Module.UpdatePhotoModule;
import com.jalmevik.jf.ui.activity.ModifyActivity;
import com.jalmevik.jf.ui.mine.activity.PersonalInformationActivity;
import com.jalmevik.jf.ui.mine.activity.PersonalInformationActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DaggerUpdatePhotoPresenterComponent implements UpdatePhotoPresenterComponent {
  private MembersInjector<UpdatePhotoPresenter> updatePhotoPresenterMembersInjector;

  private Provider<UpdatePhotoPresenter> updatePhotoPresenterProvider;

  private MembersInjector<PersonalInformationActivity> personalInformationActivityMembersInjector;

  private DaggerUpdatePhotoPresenterComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The three assignments must stay in this order, because each one passes the field set just
   * before it. Moving one of them up would hand a null injector or provider to the next factory
   * call.
   */
  private void initialize(final Builder builder) {

    this.updatePhotoPresenterMembersInjector =
        UpdatePhotoPresenter_MembersInjector.create(UpdatePhotoModel_Factory.create());

    this.updatePhotoPresenterProvider =
        UpdatePhotoPresenter_Factory.create(updatePhotoPresenterMembersInjector);

    // Takes a no-op injector as its first argument and the presenter provider as its second, which
    // ties the activity's injection to the presenter chain built above.
    this.personalInformationActivityMembersInjector =
        PersonalInformationActivity_MembersInjector.create(
            MembersInjectors.noOp(), updatePhotoPresenterProvider);
  }

  @Override
  public void inject(PersonalInformationActivity personalInformationActivity) {
    personalInformationActivityMembersInjector.injectMembers(personalInformationActivity);
  }

  @Override
  public void inject(ModifyActivity modifyActivity) {
    // ModifyActivity goes through a no-op injector, so this call leaves the activity unchanged.
    MembersInjectors.noOp().injectMembers(modifyActivity);
  }

  public static final class Builder {
    private UpdatePhotoModule updatePhotoModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * Both checks run only at build time. For example, setting only the module and then calling
     * build throws IllegalStateException with "applicationComponent must be set".
     */
    public UpdatePhotoPresenterComponent build() {
      if (updatePhotoModule == null) {
        throw new IllegalStateException("updatePhotoModule must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException("applicationComponent must be set");
      }
      return new DaggerUpdatePhotoPresenterComponent(this);
    }

    /**
     * A null argument is rejected at once with NullPointerException, so build's checks only catch
     * a setter that was never called. Returning this lets the calls be chained.
     */
    public Builder updatePhotoModule(UpdatePhotoModule updatePhotoModule) {
      if (updatePhotoModule == null) {
        throw new NullPointerException("updatePhotoModule");
      }
      this.updatePhotoModule = updatePhotoModule;
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      if (applicationComponent == null) {
        throw new NullPointerException("applicationComponent");
      }
      this.applicationComponent = applicationComponent;
      return this;
    }
  }
}
