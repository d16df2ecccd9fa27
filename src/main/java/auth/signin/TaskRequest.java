/*
 * TaskMethod that also keeps the Builder it was made from.
 */
package auth.signin;

public final class TaskRequest extends TaskMethod {
	public final TaskMethod.Builder builder;

	public TaskRequest(TaskMethod.Builder builder, w6.c_2[] features, boolean featuresRequired,
		int requiredVersion) {
		super(features, featuresRequired, requiredVersion);
		this.builder = builder;
	}
}
