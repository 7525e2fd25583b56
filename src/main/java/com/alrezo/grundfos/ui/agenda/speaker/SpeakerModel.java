/*
 * Declares an empty model type with no fields or methods.
 */
package com.alrezo.grundfos.ui.agenda.speaker;

public class SpeakerModel {
}
