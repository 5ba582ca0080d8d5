/*
 * Gives activities RxJava transformers that end a stream at a lifecycle point. Each bindUntil
 * method passes a standard ActivityEvent to the bindUntilEvent inherited from the RxLifecycle
 * activity base class. bindUntilTag instead ends a stream when emitEvent publishes an equal object
 * on a private PublishSubject. That subject is created in initCommon, so bindUntilTag and
 * emitEvent work only after onCreate has reached that step.
 */
package com.garrolin.libbase.base.activity;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;

import com.trello.rxlifecycle4.LifecycleTransformer;
import com.trello.rxlifecycle4.RxLifecycle;
import com.trello.rxlifecycle4.android.ActivityEvent;

import io.reactivex.rxjava3.subjects.PublishSubject;

public abstract class BasicRxActivity extends BasicActivity {

  private PublishSubject<Object> lifecycleSubject;

  @Override
  protected void initCommon() {
    super.initCommon();
    // A PublishSubject does not replay, so a tag emitted before a stream subscribes does not end
    // that stream.
    lifecycleSubject = PublishSubject.create();
  }

  @CheckResult
  protected final <T> LifecycleTransformer<T> bindUntilTag(@NonNull Object tag) {
    // The stream completes when an emitted object equals the tag. For example, after
    // compose(bindUntilTag("refresh")), calling emitEvent("refresh") ends it, while
    // emitEvent("other") does not.
    return RxLifecycle.bindUntilEvent(lifecycleSubject, tag);
  }

  @NonNull
  @CheckResult
  public final <T> LifecycleTransformer<T> bindUntilCreate() {
    // Uses the inherited lifecycle events rather than lifecycleSubject, so these methods do not
    // depend on emitEvent.
    return bindUntilEvent(ActivityEvent.CREATE);
  }

  @NonNull
  @CheckResult
  public final <T> LifecycleTransformer<T> bindUntilDestroy() {
    return bindUntilEvent(ActivityEvent.DESTROY);
  }

  @NonNull
  @CheckResult
  public final <T> LifecycleTransformer<T> bindUntilPause() {
    return bindUntilEvent(ActivityEvent.PAUSE);
  }

  @NonNull
  @CheckResult
  public final <T> LifecycleTransformer<T> bindUntilResume() {
    return bindUntilEvent(ActivityEvent.RESUME);
  }

  @NonNull
  @CheckResult
  public final <T> LifecycleTransformer<T> bindUntilStart() {
    return bindUntilEvent(ActivityEvent.START);
  }

  @NonNull
  @CheckResult
  public final <T> LifecycleTransformer<T> bindUntilStop() {
    return bindUntilEvent(ActivityEvent.STOP);
  }

  protected final void emitEvent(@NonNull Object event) {
    lifecycleSubject.onNext(event);
  }


}
