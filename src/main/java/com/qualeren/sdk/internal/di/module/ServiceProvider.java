/*
 * A three-way Provider whose branch is fixed by the constructor that ran. A RepositoryModule
 * yields a ConversationCache built from the config that the second provider supplies. An
 * ApplicationContextHolder yields encrypted shared preferences opened with the supplied Context.
 * An ExperimentConfig yields SearchLayoutSizes chosen by the experiment group. The second provider
 * is read on every get(), and each call builds a new object. Any failure, checked or not, is
 * rethrown unchanged through sneakyThrow.
 */
package com.qualeren.sdk.internal.di.module;

import android.content.Context;
import android.security.keystore.KeyGenParameterSpec;

import com.qualeren.sdk.internal.ConversationConfig;
import com.qualeren.sdk.internal.repository.conversations.ConversationCache;
import com.qualeren.sdk.search.internal.SearchLayoutSizes;

import g.ExperimentConfig;
import androidx.security.crypto.EncryptedSharedPreferences;
import androidx.security.crypto.MasterKey;
import appcontext.ApplicationContextHolder;

import java.util.Objects;

import javax.inject.Provider;
import kotlin.jvm.internal.Intrinsics;

public final class ServiceProvider implements Provider {
    public final Object argument;
    public final int id;
    /**
     * Despite the name, this holds the config only in branch 0. Branches 1 and 2 cast its result
     * to a Context.
     */
    public final Provider sdkConfigProvider;

    /**
     * Pins branch 0, which RepositoryComponent uses for the conversation cache.
     */
    public ServiceProvider(RepositoryModule module, Provider provider) {
        this.id = 0;
        this.argument = module;
        this.sdkConfigProvider = provider;
    }

    @Override // eh.Provider
    public final Object get() {
        try {
            switch (this.id) {
                case 0: {
                    RepositoryModule module = (RepositoryModule) this.argument;
                    ConversationConfig conversationConfig = (ConversationConfig) this.sdkConfigProvider.get();
                    Objects.requireNonNull(module);
                    // A null config throws here, before the cache is built.
                    Intrinsics.checkNotNullParameter(conversationConfig, "sdkConfig");
                    return new ConversationCache(conversationConfig);
                }
                case 1: {
                    ApplicationContextHolder applicationContextHolder = (ApplicationContextHolder) this.argument;
                    Context context = (Context) this.sdkConfigProvider.get();
                    Objects.requireNonNull(applicationContextHolder);
                    Intrinsics.checkNotNullParameter(context, "context");
                    // Describes a 256-bit key under a fixed alias, restricted to GCM block mode
                    // with no padding. The same alias is passed to MasterKey.Builder below, which
                    // requires the spec's alias to match it.
                    KeyGenParameterSpec build = new KeyGenParameterSpec.Builder("_androidx_security_master_key_", 3).setBlockModes("GCM").setEncryptionPaddings("NoPadding").setKeySize(256).build();
                    Intrinsics.checkNotNullExpressionValue(build, "Builder(\n        masterK\u2026ize(256)\n        .build()");
                    // Opens the preferences file "mocha_preferences". Key names are encrypted with
                    // AES256-SIV, which is deterministic, so the same name always maps to the same
                    // stored entry. Values are encrypted with AES256-GCM. Keystore or crypto
                    // failures propagate through the catch below.
                    return EncryptedSharedPreferences.create(context, "mocha_preferences", new MasterKey.Builder(context, "_androidx_security_master_key_").setKeyGenParameterSpec(build).build(), EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV, EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM);
                }
                default: {
                    ExperimentConfig experimentConfig = (ExperimentConfig) this.argument;
                    Context context = (Context) this.sdkConfigProvider.get();
                    Objects.requireNonNull(experimentConfig);
                    Intrinsics.checkNotNullParameter(context, "context");
                    // A group that is not a String throws ClassCastException, which the catch
                    // rethrows. A null group passes through and yields 1.
                    String group = (String) experimentConfig.group;
                    // Only the "test3" group gets 3; "control", "test", "test2", unknown and missing groups get 1.
                    int variant = "test3".equals(group) ? 3 : 1;
                    return new SearchLayoutSizes(context, variant);
                }
            }
        } catch (Throwable th) {
            // Rethrows the original throwable, keeping checked exceptions such as the security
            // library's, without wrapping them.
            throw sneakyThrow(th);
        }
    }

    /**
     * Pins branch 1, which builds the encrypted preferences.
     */
    public ServiceProvider(ApplicationContextHolder applicationContextHolder, Provider provider) {
        this.id = 1;
        this.argument = applicationContextHolder;
        this.sdkConfigProvider = provider;
    }

    /**
     * Pins branch 2, the default branch, which builds SearchLayoutSizes.
     */
    public ServiceProvider(ExperimentConfig experimentConfig, Provider provider) {
        this.id = 2;
        this.argument = experimentConfig;
        this.sdkConfigProvider = provider;
    }

    // Rethrows any throwable, checked or not, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to an erased T is never checked, so the thrown object leaves this method
        // exactly as it was received.
        throw (T) thrown;
    }
}
