/*
 * Decorates another result provider. Eligibility checks pass straight through, while each provided
 * future is chained through the transform on the default ad executor.
 */
package app.render;

/**
 * A wrapped {@link ResultProvider} whose results are transformed by the given {@link ResultTransform}.
 */
public final class ExecutorWrappedProvider implements ResultProvider {

    private final ResultProvider delegate;
    private final ResultTransform transform;

    public ExecutorWrappedProvider(ResultProvider delegate, ResultTransform transform) {
        this.delegate = delegate;
        this.transform = transform;
    }

    @Override
    public final boolean canProvide(RequestInfo request, ResponseInfo response) {
        return delegate.canProvide(request, response);
    }

    @Override
    public final FutureResult provide(RequestInfo request, ResponseInfo response) {
        // Callers receive the transformed future rather than the delegate's own.
        return FutureUtils.transform(delegate.provide(request, response),
                transform,
                AdExecutors.DEFAULT);
    }

}
