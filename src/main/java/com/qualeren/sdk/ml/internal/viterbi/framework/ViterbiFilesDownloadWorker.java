/*
 * Supplies the viterbi-specific folder names to the inherited ModelFilesDownloadWorker.
 */
package com.qualeren.sdk.ml.internal.viterbi.framework;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.qualeren.sdk.ml.internal.framework.network.ModelFilesDownloadWorker;

import kotlin.jvm.internal.Intrinsics;

public final class ViterbiFilesDownloadWorker extends ModelFilesDownloadWorker {
	public ViterbiFilesDownloadWorker(Context context, WorkerParameters params) {
		super(context, params);
		Intrinsics.checkNotNullParameter(context, "context");
		Intrinsics.checkNotNullParameter(params, "params");
	}

	@Override
	public String getModelDirectory(String modelDir) {
		// stringPlus appends the argument as text, so "v2" gives "viterbi/v2" and a null modelDir
		// gives "viterbi/null".
		return Intrinsics.stringPlus("viterbi/", modelDir);
	}

	@Override
	public String getTempDirectory(String suffix) {
		// Unlike modelDir above, a null suffix is rejected here.
		Intrinsics.checkNotNullParameter(suffix, "suffix");
		return Intrinsics.stringPlus("viterbi_temp-", suffix);
	}
}
