/*
 * Carries one answer-check result: category, answer text, page index, correctness, an advance flag
 * and the question id.
 */
package com.caldevia.word.scene.events;

public class ConsolidateNextEvent {

    public String title;
    public int type;
    public int page;
    public boolean right;
    public boolean next;
    public long id;

    public ConsolidateNextEvent(int type,String title,int page,boolean right,boolean next,long id){
        this.title=title;
        this.type=type;
        this.page=page;
        this.right=right;
        this.next=next;
        this.id=id;
    }
}
