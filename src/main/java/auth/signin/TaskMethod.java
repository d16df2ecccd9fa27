package auth.signin;

/**
 * Base for a task call with its required features, whether they are required,
 * and a required version.
 */
public abstract class TaskMethod<A, ResultT> {
	public final w6.c_2[] features;
	public final boolean   featuresRequired;
	public final int       requiredVersion;
	
	/**
	 * The second argument becomes featuresRequired; for example, null features with true yields
	 * false.
	 */
	public TaskMethod(w6.c_2[] features, boolean autoResolveMissingFeatures,
		int requiredVersion) {
		this.features = features;
		// Only set when some features are given.
		this.featuresRequired = features != null && autoResolveMissingFeatures;
		this.requiredVersion = requiredVersion;
	}

	/** A Builder for {@link TaskMethod}. */
	public static class Builder<A, ResultT> {
		public com.google.android.gms.common.api.internal.RemoteCall<A, x7.j_2<ResultT>> runner;
		public w6.c_2[] requiredFeatures;
		/**
		 * Defaults to true unless the caller clears it.
		 */
		public boolean autoResolve = true;
	}
}
