// Stand-in for com.google.android.gms.common.api.internal.ApiExceptionMapper under the renamed name
// that app/location uses; extends the real class. The int is R8's merged-class selector (the code
// passes 2); ApiExceptionMapper is the only mapper kind it builds, so the selector picks nothing else.
package mappers;

import com.google.android.gms.common.api.internal.ApiExceptionMapper;

public class StatusMapper extends ApiExceptionMapper {
    public StatusMapper(int kind) {
        super();
    }
}
