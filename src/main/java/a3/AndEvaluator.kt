package a3

import com.qualeren.sdk.internal.framework.triggers.Condition
import com.qualeren.sdk.internal.framework.triggers.ConditionAnd
import com.qualeren.sdk.internal.framework.triggers.ConditionChecker
import com.qualeren.sdk.internal.framework.triggers.ConditionOr

/**
 * Evaluates a trigger condition for the [ConditionChecker]; [kind] is the condition type it is
 * held for. A combined condition holds when all (and) or any (or) of its nested conditions match;
 * any other condition is handed back to the checker.
 */
internal class AndEvaluator(val kind: Int) {
    fun evaluate(condition: Condition, checker: ConditionChecker): Boolean = when (condition) {
        is ConditionAnd -> condition.conditions?.all(checker::matches) ?: false
        is ConditionOr -> condition.conditions?.any(checker::matches) ?: false
        else -> checker.matches(condition)
    }
}
