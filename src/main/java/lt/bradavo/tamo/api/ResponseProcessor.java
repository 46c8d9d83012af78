/*
 * Singleton RxJava 1 map step that passes each BaseResponse to ApiManager.processErrors and then
 * re-emits the same response object.
 */
package lt.bradavo.tamo.api;

import lt.bradavo.tamo.models.response.BaseResponse;

import rx.functions.Func1;

public final class ResponseProcessor implements Func1<BaseResponse, BaseResponse> {

    public static final ResponseProcessor INSTANCE = new ResponseProcessor();


    private ResponseProcessor() {
    }

    @Override
    public BaseResponse call(BaseResponse baseResponse) {
        ApiManager.processErrors(baseResponse);
        return baseResponse;
    }
}
