/*
 * Forwards each received throwable to its ErrorReporter.
 */
package app.providers;

import app.errors.ErrorReporter;
import reactive.Function;

public final class ErrorReportConsumer implements Function<Throwable> {
    public final ErrorReporter reporter;
    public final int kind;

    public ErrorReportConsumer(ErrorReporter reporter, int idx) {
        this.kind = idx;

        // Every branch, default included, stores the same reporter, so idx only matters as the
        // value kept in kind.
        switch (idx) {
            case 1:
                this.reporter = reporter;
                break;
            case 2:
                this.reporter = reporter;
                break;
            case 3:
                this.reporter = reporter;
                break;
            case 4:
                this.reporter = reporter;
                break;
            case 5:
                this.reporter = reporter;
                break;
            case 6:
                this.reporter = reporter;
                break;
            case 7:
                this.reporter = reporter;
                break;
            default:
                this.reporter = reporter;
        }
    }

    @Override
    public final void accept(Throwable p0) {
        // The switch holds only a default branch, so reportError runs for every kind, including
        // values outside 1 to 7.
        switch (kind) {
            default:
                this.reporter.reportError(p0);
        }
    }
}
