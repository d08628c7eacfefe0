package app.render;

/**
 * A wrapped {@link ResultProvider} whose results are transformed by the given {@link ResultTransform}.
 */
public final class ExecutorWrappedProvider implements ResultProvider {

    private final ResultProvider delegate;
    private final ResultTransform executor;

    public ExecutorWrappedProvider(ResultProvider delegate, ResultTransform executor) {
        this.delegate = delegate;
        this.executor = executor;
    }

    @Override
    public final boolean canProvide(RequestInfo packageName, ResponseInfo events) {
        return delegate.canProvide(packageName, events);
    }

    @Override
    public final FutureResult provide(RequestInfo packageName, ResponseInfo events) {
        // The transform runs on AdExecutors.DEFAULT, not on the thread that completes the
        // delegate's result.
        return FutureUtils.transform(delegate.provide(packageName, events),
                executor,
                AdExecutors.DEFAULT);
    }

}
