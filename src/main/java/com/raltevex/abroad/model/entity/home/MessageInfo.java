package com.raltevex.abroad.model.entity.home;

/**
 * Declares no fields or methods and carries only what Object provides.
 */
public class MessageInfo {
}
