/*
 * Serializes onNext, onError and onComplete calls that may arrive from several threads before they
 * reach a single downstream sink. The thread that finds emitting false claims it and delivers
 * directly. Threads that arrive meanwhile put their signals into queue, and the emitting thread
 * drains it until it finds the queue null. Once done is set, later items are dropped and later
 * errors go to RxJavaPlugins. request and cancel pass straight through to upstream.
 */
package rx.serialized;

import flow.FlowSubscriber;

import helper.ObjectHelper;

import util.BlockQueue;
import util.NotificationUtil;

import streams.SubscriberSink;
import streams.SubscriptionHandle;

import io.reactivex.plugins.RxJavaPlugins;

public final class SerializedSubscriber<T> implements FlowSubscriber<T>, SubscriptionHandle {

  public final SubscriberSink<? super T> downstream;

  public SubscriptionHandle upstream;

  /**
   * Guarded by this; true while one thread owns delivery to downstream.
   */
  public boolean emitting;

  public BlockQueue<Object> queue;

  /**
   * Volatile so the checks outside the lock see termination; each path checks it again inside the
   * lock.
   */
  public volatile boolean done;

  public SerializedSubscriber(SubscriberSink<? super T> actual) {
    this.downstream = actual;
  }

  @Override
  public void onSubscribe(SubscriptionHandle s) {
    // 校验订阅对象
    if (ObjectHelper.validate(this.upstream, s)) {
      this.upstream = s;

      downstream.onSubscribe(this);
    }
  }

  @Override
  public void onNext(T t) {
    // 已经终止订阅，不再触发事件
    if (done) {
      return;
    }

    if (t == null) {
      // 停止事件发射
      upstream.cancel();
      // 路由到错误处理
      onError(new NullPointerException("onNext called with null. Null values are generally not allowed in 2.x operators and sources."));
      return;
    }

    synchronized (this) {
      if (done) {
        return;
      }
      // 事件发射中，加入队列
      if (emitting) {
        BlockQueue<Object> q = this.queue;
        if (q == null) {
          // 队列为null，新建一个队列
          q = new BlockQueue<>(4);
          this.queue = q;
        }

        q.add(t);
        return;
      }

      // 设置事件发射中
      emitting = true;
    }

    // 通知onNext事件处理
    downstream.onNext(t);

    // 拿到缓存任务，分发消息
    for (;;) {
      // Each pass takes the whole queue and clears the field under the lock, so signals added
      // during delivery go into a new queue for the next pass.
      BlockQueue<Object> q;
      synchronized (this) {
        q = this.queue;
        if (q == null) {
          // 无任务，事件发射结束
          emitting = false;
          return;
        }

        this.queue = null;
      }

      // 分发缓存的事件
      if (q.accept(downstream)) {
        // When accept returns true the method returns with emitting still true, so later calls
        // keep queueing instead of delivering.
        return;
      }
    }
  }

  @Override
  public void onError(Throwable t) {
    if (done) {
      // 已经终止，交给全局错误处理
      RxJavaPlugins.onError(t);
      return;
    }

    boolean reportError;
    synchronized (this) {
      if (done) {
        // 二次检查
        reportError = true;
      } else {
        if (emitting) {
          // 发射中，终止发射，记录错误
          done = true;
          // 拿到队列
          BlockQueue<Object> q = this.queue;
          if (q == null) {
            q = new BlockQueue<>(4);
            this.queue = q;
          }
          // 将错误放在队列首位
          q.head[0] = new NotificationUtil.ErrorNotification(t);
          return;
        }

        // 终止事件发射
        done = true;
        // 修改为事件发射中
        emitting = true;

        reportError = false;
      }
    }

    // 已终止，交给全局错误处理
    if (reportError) {
      RxJavaPlugins.onError(t);
      return;
    }
    // 事件转发
    downstream.onError(t);
  }

  @Override
  public void onComplete() {
    if (done) {
      // 已经终止
      return;
    }

    synchronized (this) {
      if (done) {
        return;
      }
      // 发射中，加入完成消息
      if (emitting) {
        BlockQueue<Object> q = this.queue;
        if (q == null) {
          q = new BlockQueue<>(4);
          this.queue = q;
        }
        // 加完成消息
        q.add(NotificationUtil.COMPLETE);
        return;
      }

      done = true;
      emitting = true;
    }

    // 事件转发
    downstream.onComplete();
  }

  @Override
  public void request(long n) {
    upstream.request(n);
  }

  @Override
  public void cancel() {
    upstream.cancel();
  }
}
