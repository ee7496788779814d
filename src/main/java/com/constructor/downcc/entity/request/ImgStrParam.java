package com.constructor.downcc.entity.request;

import java.io.Serializable;

/**
 * Body of the licence-plate OCR request. Nothing in the app builds one yet, so no field is known;
 * add the image field here when a caller appears.
 */
public class ImgStrParam implements Serializable {
    private static final long serialVersionUID = 1L;
}
