package app.reactive;

/**
 * Wraps a [SerializedFlowable] and hands it one event at a time; events that arrive
 * while another one is being delivered are queued and delivered afterwards.
 */
public final class SerializedProcessor<T> extends SerializedFlowable<T> {
	public final SerializedFlowable<T> downstream;
	
	/**
	 * Read without the lock as a fast path and checked again under it.
	 */
	public volatile boolean done;
	
	/**
	 * Guarded by this. While true, one thread is delivering to downstream, and other threads queue
	 * their signals for it.
	 */
	public boolean emitting;
	
	public wg.a_2<Object> queue;
	
	/** Subscribes the given subscriber to the wrapped [SerializedFlowable]. */
	@Override
	public void g(final xj.b_2<? super T> s) {
		this.downstream.c(s);
	}
	
	public SerializedProcessor(final SerializedFlowable<T> downstream) {
		this.downstream = downstream;
	}

	/** Error signal; once done, the error goes to yg.a_2.b instead. */
	@Override
	public void a(final Throwable t) {
		if (this.done) {
			yg.a_2.b(t);
		} else {
			boolean alreadyDone = true;
			synchronized (this) {
				if (!this.done) {
					this.done = true;
					// Another thread is emitting, so it delivers the queued error. done is already
					// set, so later signals are dropped.
					if (this.emitting) {
						wg.a_2<Object> q = this.queue;
						if (q == null) {
							q = new wg.a_2<>(4);
							this.queue = q;
						}
						final wg.d_2.b_2 notification = new wg.d_2.b_2(t);
						q.a[0] = notification;
						return;
					}

					this.emitting = true;
					alreadyDone = false;
				}
			}
			if (alreadyDone) {
				yg.a_2.b(t);
			} else {
				// emitting was false, so nothing was queued. No drain is needed, and emitting
				// stays true for good.
				this.downstream.a(t);
			}
		}
	}

	/** Completion signal. */
	@Override
	public void b() {
		if (!this.done) {
			synchronized (this) {
				if (this.done) {
					return;
				}
				this.done = true;
				if (this.emitting) {
					wg.a_2<Object> q = this.queue;
					if (q == null) {
						q = new wg.a_2<>(4);
						this.queue = q;
					}
					q.b(wg.d_2.COMPLETE);
					return;
				}
				this.emitting = true;
			}
			// As with the error, nothing is pending here and emitting is never cleared.
			this.downstream.b();
		}
	}

	/** Item signal. */
	@Override
	public void e(final T t) {
		if (!this.done) {
			synchronized (this) {
				if (this.done) {
					return;
				}

				if (this.emitting) {
					wg.a_2<Object> q = this.queue;
					if (q == null) {
						q = new wg.a_2<>(4);
						this.queue = q;
					}
					q.b(t);
					return;
				}
				this.emitting = true;
			}
			this.downstream.e(t);
			// Delivers whatever other threads queued during the call above.
			drainQueue();
		}
	}

	/** Subscription signal; the subscription is cancelled once done. */
	@Override
	public void f(final xj.c_2 s) {
		boolean cancel = true;
		if (!this.done) {
			synchronized (this) {
				if (!this.done) {
					if (this.emitting) {
						wg.a_2<Object> q = this.queue;
						if (q == null) {
							q = new wg.a_2<>(4);
							this.queue = q;
						}
						q.b(new wg.d_2.c_2(s));
						return;
					}

					this.emitting = true;
					cancel = false;
				}
			}
		}

		if (cancel) {
			// Reached once done is set, so a late subscription is cancelled.
			s.cancel();
		} else {
			this.downstream.f(s);
			drainQueue();
		}
	}
	
	public void drainQueue() {
		while (true) {
			wg.a_2<Object> q;
			synchronized (this) {
				q = this.queue;
				// emitting is cleared only while the lock shows an empty queue, so no queued
				// signal is stranded.
				if (q == null) {
					this.emitting = false;
					return;
				}
				this.queue = null;
			}
			// Delivered outside the lock so that other threads can keep queueing meanwhile.
			q.a(this.downstream);
		}
	}
}
