package com.priberio.decode.scanparams.model;

/**
 * Reply of scan/params; data is the JSON text of a {@link Data}.
 */
public class ParamResponse {
    private String resultCode;
    private String message;
    private String data;

    public String getResultCode() { return resultCode; }
    public void setResultCode(String resultCode) { this.resultCode = resultCode; }
    public String getMessage() { return message; }
    public void setMessage(String message) { this.message = message; }
    public String getData() { return data; }
    public void setData(String data) { this.data = data; }
}
