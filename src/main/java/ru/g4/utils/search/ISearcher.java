package ru.g4.utils.search;

/**
 * Stateful searcher: text, pattern, position, direction and case flag are set first, and the find
 * methods use them.
 */
public interface ISearcher {
    public void setText(String text);
    public String getText();
     /**
     * Устанавливает паттер (строку) для поиска. Паттер будет задан в рамках состояния объекта, но его не обязательно 
     * устанавливать заново, если он не изменился.
     * @param pattern паттер (строка) для поиска
     */
    public void setPattern(String pattern);
    public String getPattern();
    public void setPosition(int position);
    public int getPosition();
    public void setSearchDirection(SearchUtils.SearchDirection searchDirection);
    public SearchUtils.SearchDirection getSearchDirection();
    public void setSearchIgnoreCase(boolean searchIgnoreCase);
    public boolean isSearchIgnoreCase();
    
    /**
     * Осуществляет поиск следующего вхождения паттерна, начиная с текущей позиции в текущем тексте (позицию можно переустановить 
     * при помощи метода <code>setPosition</code>). Метод осуществляет поиск вниз 
     * по тексту от текущей позиции.
     * @param pattern паттерн для поиска
     * @return позиция в тексте начала слова паттерна. Если ничего не найдено, то возвращает -1
     */
    public int findNext(String pattern);
    /**
     * Осуществляет поиск вниз. Используется паттерн, полученный при помощи метода <code>setPattern</code>.
     * Положение, с которого начнется поиск, определяется по методу <code>setPosition</code>.<br>
     * Учет регистра определяется методом <code>setSearchIgnoreCase</code>.
     * @return позиция в тексте начала слова паттерна. Если ничего не найдено, то возвращает -1
     */
    public int findNext();
    /**
     * Осуществляет поиск предыдущего вхождения паттерна, начиная с текущей позиции в текущем тексте (позицию можно переустановить 
     * при помощи метода <code>setPosition</code>). Метод осуществляет поиск вверх по тексту от текущей позиции.
     * @param pattern паттерн для поиска
     * @return позиция в тексте начала слова паттерна. Если ничего не найдено, то возвращает -1
     */
    public int findPrev(String pattern);
    /**
     * Searches up from the current position with the stored pattern; returns -1 if not found.
     */
    public int findPrev();
    /**
     * Searches in the current direction; returns -1 if not found.
     */
    public int find();
    /**
     * Sets the pattern, then searches in the current direction.
     */
    public int find(String pattern);
}
