/*
 * The applicant role, a Party subtype that adds no members of its own.
 */
package com.jalnerix.context;

public class Applicant extends Party{
	
}
