package com.constructor.downcc.entity.response;

import java.io.Serializable;

/**
 * One system message. Nothing in the tree reads a member of it yet (the list adapter is
 * missing), so no field is declared.
 */
public class MessageBean implements Serializable {
    private static final long serialVersionUID = 1L;
}
