package com.elrivio.fastremittance.main.bean;

/**
 * A person of the contact pickers; their lists are kept but never filled.
 */
public class PersonBean {
}
