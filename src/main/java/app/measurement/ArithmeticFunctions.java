/*
 * Evaluates the arithmetic commands of a small script interpreter. The constructor registers ten
 * commands, and evaluate picks a branch from the command's ordinal. Each branch checks the
 * argument count, evaluates the operands through the environment and wraps the result. Numeric
 * branches convert operands to doubles, so results follow floating-point rules rather than integer
 * arithmetic. Addition turns into string concatenation when either operand is a ListValue or a
 * ProductDao.
 */
package app.measurement;

import com.google.android.gms.internal.measurement.c_2;
import interpreter.Environment;
import java.util.List;

public final class ArithmeticFunctions extends CommandHandler {
    public ArithmeticFunctions() {
        this.supportedCommands.add(c_2.ADD);
        this.supportedCommands.add(c_2.DIVIDE);
        this.supportedCommands.add(c_2.MODULUS);
        this.supportedCommands.add(c_2.MULTIPLY);
        this.supportedCommands.add(c_2.NEGATE);
        this.supportedCommands.add(c_2.POST_DECREMENT);
        this.supportedCommands.add(c_2.POST_INCREMENT);
        this.supportedCommands.add(c_2.PRE_DECREMENT);
        this.supportedCommands.add(c_2.PRE_INCREMENT);
        this.supportedCommands.add(c_2.SUBTRACT);
    }

    @Override
    public final ScriptValue evaluate(String str, Environment environment, List list) {
        // Dispatches on the ordinal of the command named by str.
        switch (ScriptUtils.commandFromName(str).ordinal()) {
            case 0:
                c_2 addCommand = c_2.ADD;
                ScriptUtils.checkArgCount("ADD", 2, list);
                // Both operands are evaluated left then right before any type test, so both are
                // evaluated even when the result is a concatenation.
                ScriptValue left = environment.evaluate((ScriptValue) list.get(0));
                ScriptValue right = environment.evaluate((ScriptValue) list.get(1));
                // For example, a ProductDao "a" plus any number yields a ProductDao holding "a"
                // followed by the number's asString form.
                if (left instanceof ListValue || (left instanceof ProductDao) || (right instanceof ListValue) || (right instanceof ProductDao)) {
                    return new ProductDao(String.valueOf(left.asString()).concat(String.valueOf(right.asString())));
                }
                // Otherwise both sides are coerced with toNumber, so 2 plus 3 gives 5.0 as a
                // double.
                return new NumberValue(Double.valueOf(left.toNumber().doubleValue() + right.toNumber().doubleValue()));
            case 59:
                c_2 subtractCommand = c_2.SUBTRACT;
                ScriptUtils.checkArgCount("SUBTRACT", 2, list);
                ScriptValue minuend = environment.evaluate((ScriptValue) list.get(0));
                // Subtraction is computed as adding the negated right operand, so 7 minus 2
                // becomes 7 + (-2) = 5.0.
                Double negated = Double.valueOf(-environment.evaluate((ScriptValue) list.get(1)).toNumber().doubleValue());
                if (negated == null) {
                    negated = Double.valueOf(Double.NaN);
                }
                return new NumberValue(Double.valueOf(minuend.toNumber().doubleValue() + negated.doubleValue()));
            case 52:
            case 53:
                // Evaluates both operands and yields the first.
                ScriptUtils.checkArgCount(str, 2, list);
                ScriptValue first = environment.evaluate((ScriptValue) list.get(0));
                environment.evaluate((ScriptValue) list.get(1));
                return first;
            case 55:
            case 56:
                // This one-operand pair returns the evaluated operand as it is, with no arithmetic
                // applied here.
                ScriptUtils.checkArgCount(str, 1, list);
                return environment.evaluate((ScriptValue) list.get(0));
            case 21:
                c_2 divideCommand = c_2.DIVIDE;
                ScriptUtils.checkArgCount("DIVIDE", 2, list);
                // Division follows double rules and never throws: 1 / 0 gives Infinity and 0 / 0
                // gives NaN.
                return new NumberValue(Double.valueOf(environment.evaluate((ScriptValue) list.get(0)).toNumber().doubleValue() / environment.evaluate((ScriptValue) list.get(1)).toNumber().doubleValue()));
            case 44:
                c_2 modulusCommand = c_2.MODULUS;
                ScriptUtils.checkArgCount("MODULUS", 2, list);
                // The double remainder keeps the dividend's sign, so -7 % 3 yields -1.0.
                return new NumberValue(Double.valueOf(environment.evaluate((ScriptValue) list.get(0)).toNumber().doubleValue() % environment.evaluate((ScriptValue) list.get(1)).toNumber().doubleValue()));
            case 45:
                c_2 multiplyCommand = c_2.MULTIPLY;
                ScriptUtils.checkArgCount("MULTIPLY", 2, list);
                return new NumberValue(Double.valueOf(environment.evaluate((ScriptValue) list.get(0)).toNumber().doubleValue() * environment.evaluate((ScriptValue) list.get(1)).toNumber().doubleValue()));
            case 46:
                c_2 negateCommand = c_2.NEGATE;
                ScriptUtils.checkArgCount("NEGATE", 1, list);
                // Negating a zero operand gives -0.0, not 0.0.
                return new NumberValue(Double.valueOf(-environment.evaluate((ScriptValue) list.get(0)).toNumber().doubleValue()));
            default:
                // Any ordinal without a branch ends up here. If failUnknownCommand returns, throw
                // null raises a NullPointerException.
                failUnknownCommand(str);
                throw null;
        }
    }
}
