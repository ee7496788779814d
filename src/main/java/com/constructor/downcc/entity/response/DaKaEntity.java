/*
 * Adds no fields. It only fixes the envelope's data type to DaKaBean, so Gson reads the data
 * member as one record.
 */
package com.constructor.downcc.entity.response;

import com.constructor.downcc.entity.CommonResponse;

/**
 * Reply of /home/getCardRecord, returned unwrapped by RetrofitService like LoginEntity, so it is the
 * whole CommonResponse envelope itself. Its data is today's clock-in record (the one whose id
 * clocks out), read through getData.
 */
public class DaKaEntity extends CommonResponse<DaKaBean> {
    private static final long serialVersionUID = 1L;

}
