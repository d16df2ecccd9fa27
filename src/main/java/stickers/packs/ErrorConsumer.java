/*
 * An RxJava error callback that casts what it receives to a Throwable and passes it to the
 * ErrorReporter; every kind value takes this same path.
 */
package stickers.packs;

import app.errors.ErrorReporter;

import io.reactivex.rxjava3.functions.Consumer;

public final class ErrorConsumer implements Consumer {
	public final int kind;
	public final ErrorReporter handler;

	public ErrorConsumer(ErrorReporter errorReporter, int n2) {
		this.kind = n2;
		this.handler = errorReporter;
	}

	@Override
	public final void accept(Object object) {
		switch (this.kind) {
			default: {
				this.handler.reportError((Throwable) object);
				return;
			}
		}
	}

}
