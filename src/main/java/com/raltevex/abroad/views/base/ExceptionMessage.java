/*
 * Holds one error message string, which is null until setExceptionMessage is called.
 */
package com.raltevex.abroad.views.base;

public class ExceptionMessage {
    private String ExceptionMessage;

    public String getExceptionMessage() {
        return ExceptionMessage;
    }

    public void setExceptionMessage(String exceptionMessage) {
        ExceptionMessage = exceptionMessage;
    }
}
