/*
 * Describes one data request that DataStoreRepository carries out. It holds the listener and
 * shared counter for deliveries, the model class, and an optional key, one-shot flag, Realm query
 * and transformer. Network requests also hold the observable, response extractor and local lookup.
 * It is built only through staged interfaces that fix the call order: newBuilder asks for type,
 * listener and counter, then optional steps and build, while newFullBuilder first demands request,
 * mapper and saver. Generic steps can change a type parameter, so later steps see the new payload
 * type, and after construction the fields are read only through getters.
 */
package lt.bradavo.tamo.data;

import io.realm.RealmObject;
import io.realm.RealmResults;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import lt.bradavo.tamo.models.response.BaseResponse;

public class QueryRequest<R, E, T extends RealmObject> {
    /**
     * Receives the deliveries. When it is null, isNotifiable is false and nothing is delivered.
     */
    private ResultListener<List<T>> listener;
    private Class modelClass;

    /**
     * The key that fetchNetwork passes, together with the model class, to idCache.removeType after
     * a successful fetch.
     */
    private String identifier;
    /**
     * Decremented once per delivery through isLastPending. Passing one counter to several requests
     * makes their deliveries count down together, and the decrement that reaches zero marks the
     * response done.
     */
    private AtomicInteger counter;
    /**
     * Set only by FullBuilder; requests built with Builder leave this field, networkMapper and
     * localMapper null.
     */
    private rx.Observable<BaseResponse<R>> networkRequest;
    private ResponseExtractor<R, E> networkMapper;
    /**
     * Called as lookup(modelClass, payload) to resolve the extracted network payload into the
     * delivered result.
     */
    private LookupFunction<T, E> localMapper;
    /**
     * Null means that queries cover the whole model class.
     */
    private RealmQueryFactory<T> queryFactory;
    /**
     * Applied to the extracted network payload and to local RealmResults. Local delivery casts its
     * result back to RealmResults.
     */
    private Transformer<E> transformer;
    /**
     * Never null after construction, because both constructors substitute a fresh OneShotFlag.
     * Once the flag is marked, isNotifiable returns false and deliveries are suppressed.
     */
    private OneShotFlag options;

    /**
     * The last stage. key, flag, query and sorter may be called in any order and more than once,
     * with the latest value winning, before build.
     */
    public interface BuilderStep<R, E, T extends RealmObject> {
        QueryRequest build();

        BuilderStep<R, E, T> key(String str);

        BuilderStep<R, E, T> flag(OneShotFlag oneShotFlag);

        BuilderStep<R, E, T> query(RealmQueryFactory realmQueryFactory);

        /** Local loads sort the RealmResults; network loads pass a *Sorter for the fetched list. */
        BuilderStep<R, E, T> sorter(Transformer<RealmResults<T>> transformer);
    }

    /**
     * The stage that records the model class, which is used for whole-class queries, lookups and
     * idCache keys.
     */
    public interface ClassStep<R, E, T extends RealmObject> {
        ListenerStep<R, E, T> type(Class cls);
    }

    /**
     * The stage that takes the counter isLastPending decrements.
     */
    public interface CounterStep<R, E, T extends RealmObject> {
        BuilderStep<R, E, T> counter(AtomicInteger atomicInteger);
    }

    /**
     * The stage that takes the listener; null is accepted and disables delivery.
     */
    public interface ListenerStep<R, E, T extends RealmObject> {
        CounterStep<R, E, T> listener(ResultListener resultListener);
    }

    /**
     * The stage that takes the lookup which turns the extracted payload into the delivered result.
     */
    public interface LocalMapperStep<R, E, T extends RealmObject> {
        ClassStep<R, E, T> saver(LookupFunction<T, E> lookupFunction);
    }

    /**
     * The mapper's output type F replaces E for the following stages.
     */
    public interface MapperStep<R, E, T extends RealmObject> {
        <F> LocalMapperStep<R, F, T> mapper(ResponseExtractor<R, F> responseExtractor);
    }

    /**
     * The entry stage of FullBuilder. The observable's response type Q replaces R for the
     * following stages.
     */
    public interface RequestStep<R, E, T extends RealmObject> {
        <Q> MapperStep<Q, E, T> request(rx.Observable<BaseResponse<Q>> networkRequest);
    }

    /**
     * Builder for local-only requests; it never sets the network fields. One object implements
     * every stage and returns itself, so the interfaces only restrict the order in which a caller
     * sees methods. The public set methods bypass that order for callers that hold the concrete
     * type.
     */
    public static final class Builder<R, E, T extends RealmObject> implements ClassStep<R, E, T>, ListenerStep<R, E, T>, BuilderStep<R, E, T>, CounterStep<R, E, T> {
        private AtomicInteger counter;
        private Class modelClass;
        private ResultListener<List<T>> listener;

        private String identifier;
        private RealmQueryFactory queryFactory;
        private Transformer transformer;

        private RealmObjectMerger mergeFunction;
        private OneShotFlag options;

        public final BuilderStep query(RealmQueryFactory realmQueryFactory) {
            setQueryFactory(realmQueryFactory);
            return this;
        }

        public final BuilderStep sorter(Transformer transformer) {
            setTransformer(transformer);
            return this;
        }

        public final BuilderStep key(String str) {
            setIdentifier(str);
            return this;
        }

        public ListenerStep type(Class modelClass) {
            this.modelClass = modelClass;
            return this;
        }

        public CounterStep<R, E, T> listener(ResultListener listener) {
            this.listener = listener;
            return this;
        }

        public BuilderStep<R, E, T> counter(AtomicInteger counter) {
            this.counter = counter;
            return this;
        }

        public Builder<R, E, T> setIdentifier(String identifier) {
            this.identifier = identifier;
            return this;
        }

        public BuilderStep<R, E, T> flag(OneShotFlag oneShotFlag) {
            this.options = oneShotFlag;
            return this;
        }

        public Builder<R, E, T> setQueryFactory(RealmQueryFactory<T> realmQueryFactory) {
            this.queryFactory = realmQueryFactory;
            return this;
        }

        public Builder setTransformer(Transformer<E> transformer) {
            this.transformer = transformer;
            return this;
        }

        public QueryRequest build() {
            return new QueryRequest(this);
        }
    }

    /**
     * Builder for network requests. It uses the same single-object pattern as Builder and adds the
     * request, mapper and saver stages in front.
     */
    public static final class FullBuilder<R, E, T extends RealmObject> implements RequestStep, MapperStep<R, E, T>, LocalMapperStep<R, E, T>, ClassStep<R, E, T>, ListenerStep<R, E, T>, BuilderStep<R, E, T>, CounterStep<R, E, T> {
        private AtomicInteger counter;
        private Class modelClass;
        private rx.Observable<BaseResponse> networkRequest;

        private ResponseExtractor networkMapper;
        private LookupFunction localMapper;
        private ResultListener<List<T>> listener;

        private String identifier;
        private RealmQueryFactory queryFactory;
        private Transformer transformer;

        private RealmObjectMerger mergeFunction;
        private OneShotFlag options;

        public final BuilderStep key(String identifier) {
            setIdentifier(identifier);
            return this;
        }

        public final BuilderStep query(RealmQueryFactory realmQueryFactory) {
            setQueryFactory(realmQueryFactory);
            return this;
        }

        public final BuilderStep sorter(Transformer transformer) {
            setTransformer(transformer);
            return this;
        }

        public FullBuilder<R, E, T> setIdentifier(String identifier) {
            this.identifier = identifier;
            return this;
        }

        public FullBuilder<R, E, T> setCounter(AtomicInteger counter) {
            this.counter = counter;
            return this;
        }

        public FullBuilder<R, E, T> setQueryFactory(RealmQueryFactory<T> realmQueryFactory) {
            this.queryFactory = realmQueryFactory;
            return this;
        }

        public FullBuilder setTransformer(Transformer<E> transformer) {
            this.transformer = transformer;
            return this;
        }

        public QueryRequest build() {
            return new QueryRequest(this);
        }

        public MapperStep request(rx.Observable networkRequest) {
            this.networkRequest = networkRequest;
            return this;
        }

        public LocalMapperStep mapper(ResponseExtractor responseExtractor) {
            this.networkMapper = responseExtractor;
            return this;
        }

        public ClassStep saver(LookupFunction lookupFunction) {
            this.localMapper = lookupFunction;
            return this;
        }

        public ListenerStep type(Class modelClass) {
            this.modelClass = modelClass;
            return this;
        }

        public CounterStep<R, E, T> listener(ResultListener listener) {
            this.listener = listener;
            return this;
        }

        public BuilderStep counter(AtomicInteger counter) {
            setCounter(counter);
            return this;
        }

        public BuilderStep<R, E, T> flag(OneShotFlag oneShotFlag) {
            this.options = oneShotFlag;
            return this;
        }
    }

    public ResultListener<List<T>> getListener() {
        return this.listener;
    }

    public String getIdentifier() {
        return this.identifier;
    }

    public AtomicInteger getCounter() {
        return this.counter;
    }

    public ResponseExtractor<R, E> getNetworkMapper() {
        return this.networkMapper;
    }

    public rx.Observable<BaseResponse<R>> getNetworkRequest() {
        return this.networkRequest;
    }

    public LookupFunction<T, E> getLocalMapper() {
        return this.localMapper;
    }

    public RealmQueryFactory<T> getQueryFactory() {
        return this.queryFactory;
    }

    public Transformer<E> getTransformer() {
        return this.transformer;
    }

    public Class getModelClass() {
        return this.modelClass;
    }

    /**
     * True only when a listener is set and the flag has not been marked. Every delivery path in
     * DataStoreRepository checks it before calling the listener.
     */
    public boolean isNotifiable() {
        return this.listener != null && !this.options.isMarked();
    }

    /**
     * Returns a raw Builder typed as ClassStep, so the first call must be type.
     */
    public static <R, E, T extends RealmObject> ClassStep<R, E, T> newBuilder() {
        return new Builder();
    }

    /**
     * Returns a raw FullBuilder typed as RequestStep, so the first call must be request.
     */
    public static <R, E, T extends RealmObject> RequestStep<R, E, T> newFullBuilder() {
        return new FullBuilder();
    }

    /**
     * Copies the builder's fields. A skipped step leaves its field null, except options, which
     * defaults to a new OneShotFlag.
     */
    private QueryRequest(Builder builder) {
        this.listener = builder.listener;
        this.modelClass = builder.modelClass;
        this.counter = builder.counter;
        this.transformer = builder.transformer;
        this.queryFactory = builder.queryFactory;
        RealmObjectMerger realmObjectMerger = builder.mergeFunction;
        this.identifier = builder.identifier;
        OneShotFlag flag = (builder.options != null) ? builder.options : new OneShotFlag();
        this.options = flag;
    }

    /**
     * Works like the Builder form, and also copies the network request, extractor and lookup.
     */
    private QueryRequest(FullBuilder builder) {
        this.listener = builder.listener;
        this.modelClass = builder.modelClass;
        this.counter = builder.counter;
        this.networkRequest = builder.networkRequest;
        this.networkMapper = builder.networkMapper;
        this.localMapper = builder.localMapper;
        this.transformer = builder.transformer;
        this.queryFactory = builder.queryFactory;
        RealmObjectMerger realmObjectMerger = builder.mergeFunction;
        this.identifier = builder.identifier;
        OneShotFlag flag = (builder.options != null) ? builder.options : new OneShotFlag();
        this.options = flag;
    }
}
