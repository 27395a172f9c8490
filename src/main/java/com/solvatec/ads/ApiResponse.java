/*
 * Gson-mapped response envelope holding a numeric status, a payload of any type and a message read
 * from the JSON key "msg".
 */
package com.solvatec.ads;

import com.google.gson.annotations.SerializedName;

public class ApiResponse<T> {
    @SerializedName("status")
    public int status;
    @SerializedName("data")
    public T data;
    @SerializedName("msg")
    public String message;

    public int getStatus() {
        return status;
    }

    public T getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }
}
