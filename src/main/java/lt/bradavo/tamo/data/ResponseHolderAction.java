/*
 * An Rx Func1 that ignores its input and returns the BaseResponse captured at construction.
 * wrapResponse uses it to map fetched flag values to the login response.
 */
package lt.bradavo.tamo.data;

import lt.bradavo.tamo.models.response.BaseResponse;

import rx.functions.Func1;

public final class ResponseHolderAction implements Func1 {
    public final BaseResponse response;

    public ResponseHolderAction(BaseResponse response) {
        this.response = response;
    }

    @Override
    public final Object call(Object obj) {
        BaseResponse baseResponse = this.response;
        return baseResponse;
    }
}
