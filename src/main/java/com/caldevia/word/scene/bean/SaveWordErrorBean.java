/*
 * Pairs one word id string with a list of Integer type codes and, unlike the result beans, has no
 * status envelope.
 */
package com.caldevia.word.scene.bean;

import java.util.List;

/**
 * 保存单词错误
 */

public class SaveWordErrorBean  {

	private String WordId;
	private List<Integer> Types;

	public String getWordId() {
		return WordId;
	}

	public void setWordId(String WordId) {
		this.WordId = WordId;
	}

	public List<Integer> getTypes() {
		return Types;
	}

	public void setTypes(List<Integer> Types) {
		this.Types = Types;
	}
}
