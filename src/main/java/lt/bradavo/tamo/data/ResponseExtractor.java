/*
 * Pulls a value out of a BaseResponse that wraps a result of type R.
 */
package lt.bradavo.tamo.data;

import lt.bradavo.tamo.models.response.BaseResponse;

public interface ResponseExtractor<R, E> {

  E extract(BaseResponse<R> response);
}
