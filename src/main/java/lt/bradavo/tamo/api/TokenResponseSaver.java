/*
 * RxJava 1 map step bound to one token: each BaseResponse is passed with that token to
 * ApiManager.saveSettings, then re-emitted unchanged.
 */
package lt.bradavo.tamo.api;

import lt.bradavo.tamo.models.response.BaseResponse;

import rx.functions.Func1;

public final class TokenResponseSaver implements Func1<BaseResponse, BaseResponse> {

    public final String token;

    public TokenResponseSaver(String token) {
        this.token = token;
    }

    @Override
    public BaseResponse call(BaseResponse baseResponse) {
        ApiManager.saveSettings(token, baseResponse);
        return baseResponse;
    }
}
