// Stand-in for androidx.work.impl.utils.taskexecutor.TaskExecutor under the name that app/executor uses.
// The code calls none of its members (its implementer keeps them as public fields), so it declares none.
package app.executor;

public interface AppExecutor {
}
