/*
 * Receives photo results from the places service binder and hands each one to the callback given
 * at construction: photo results go to a zza, metadata results to a zzb. The two nested abstract
 * classes turn a bare Status into a result of their own type with a null payload, through a typed
 * hook that subclasses can override.
 */
package com.google.android.gms.location.places;

import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

public class zze extends com.google.android.gms.location.places.internal.zzh.zza {
    // only one of the two callbacks is set, depending on the constructor used
    private final zzb adb;
    private final zza adc;

    public zze(zza photoCallback) {
        this.adb = null;
        this.adc = photoCallback;
    }

    public zze(zzb metadataCallback) {
        this.adb = metadataCallback;
        this.adc = null;
    }

    @Override
    public void zza(PlacePhotoMetadataResult placePhotoMetadataResult) throws RemoteException {
        // Forwards the result unchanged; this path needs the object to have been built with the
        // zzb constructor, since adb is null otherwise.
        this.adb.zzc(placePhotoMetadataResult);
    }

    @Override
    public void zza(PlacePhotoResult placePhotoResult) throws RemoteException {
        // Same pattern for photos: it needs the zza constructor, which is the only one that sets
        // adc.
        this.adc.zzc(placePhotoResult);
    }

    public abstract static class zza<A extends Api.zze> extends zzk.zzb<PlacePhotoResult, A> {
        public zza(Api api, GoogleApiClient client) {
            super(api, client);
        }

        /**
         * Routes the untyped zzc through zzdk, so a subclass changes the status-only result by
         * overriding the typed method.
         */
        protected Result zzc(Status status) {
            return zzdk(status);
        }

        protected PlacePhotoResult zzdk(Status status) {
            return new PlacePhotoResult(status, null);
        }
    }

    public abstract static class zzb<A extends Api.zze> extends zzk.zzb<PlacePhotoMetadataResult, A> {
        public zzb(Api api, GoogleApiClient client) {
            super(api, client);
        }

        protected Result zzc(Status status) {
            return zzdl(status);
        }

        /**
         * The metadata part of the result is null; only the status is carried.
         */
        protected PlacePhotoMetadataResult zzdl(Status status) {
            return new PlacePhotoMetadataResult(status, null);
        }
    }
}
