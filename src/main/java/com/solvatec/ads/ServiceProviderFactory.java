/*
 * Supplies a MusicApi2 on each get call. It pulls a Context and an ApiTransport from the injected
 * providers, asks ServiceModule.provideMusicApi for the service, and passes the result through
 * Preconditions.checkNotNull with a non-null message.
 */
package com.solvatec.ads;

import android.content.Context;

public final class ServiceProviderFactory implements InstanceProvider<MusicApi2> {
  public final ServiceModule module;
  public final InstanceProvider<Context> contextProvider;
  public final InstanceProvider<ApiTransport> transportProvider;

  public ServiceProviderFactory(
      ServiceModule module, InstanceProvider<Context> contextProvider,InstanceProvider<ApiTransport> transportProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.transportProvider = transportProvider;
  }

  @Override
  public MusicApi2 get() {
    // Nothing is cached: each call fetches both dependencies again and asks the module for a new
    // result.
    return provideService(module, contextProvider.get(),transportProvider.get());
  }

  public static MusicApi2 provideService(ServiceModule instance, Context context,ApiTransport transport) {
    return Preconditions.checkNotNull(
        instance.provideMusicApi(context,transport), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static creator that just calls the constructor with the same three arguments.
   */
  public static ServiceProviderFactory create(
      ServiceModule module, InstanceProvider<Context> contextProvider,InstanceProvider<ApiTransport> transportProvider) {
    return new ServiceProviderFactory(module,contextProvider,transportProvider);
  }

}
