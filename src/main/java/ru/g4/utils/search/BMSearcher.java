package ru.g4.utils.search;

/**
 * Implementation for Boyer-Moore search
 */
public class BMSearcher implements ISearcher{
    /*
     * текст, где ищем
     */
    private String text;
    /*
     * что ищем
     */
    private String pattern;
    /**
     * направление поиска
     */
    private SearchUtils.SearchDirection searchDirection;
    /**
     * Позиция в тексте, с которой начинается поиск
     */
    private int     position;
    /*
     * таблица сдвигов
     */
    private int[][] skipTable;
    /**
     * поиск без учета регистра
     */
    private boolean searchIgnoreCase = true;
    /*
     * для оптимального создания таблиц сдвигов
     */
    private String oldPattern;
    /**
     * признак поиска без учета регистра, для которого построена таблица сдвигов
     */
    private boolean oldSearchIgnoreCase;
    /**
     * направление поиска, для которого построена таблица сдвигов
     */
    private SearchUtils.SearchDirection oldSearchDirection;
    
    /**
     * Создает пустой объект, но для правильной работы поиска перед его использованием желательно установить текст, по которому
     * осуществляется поиск при помощи метода <code>setText</code> и сам объект для поиска при помощи метода <code>setPattern</code>
     */
    public BMSearcher() {
    }
    
    /**
     * Создает объект для поиска по заданному тексту.
     * @param text текст, по которому будет осуществляться поиск 
     */
    public BMSearcher(String text) {
        this.text = text;
        
    }

    /**
     * Создает объект с расширенным набором настроек поиска. Иными словами, так можно определить текст, позицию в тексте, направление 
     * поиска и учет регистра символов для поиска еще до того, как выполняется поиск. <br>
     * Замечание: при незаданных <code>text</code>, <code>pattern</code> необходимо использовать методы <code>setText</code>, 
     * <code>setPattern</code> для корректной работы метода поиска. Подробнее см. методы 
     * {@link #find(java.lang.String)}, {@link #find()}
     * @param text текст, по которому производится поиск
     * @param pattern строка для поиска
     * @param position позиция, с которой производится поиск
     * @param searchDirection направление поиска
     * @param searchIgnoreCase поиск без учета регистра
     */
    public BMSearcher(String text, String pattern, int position, SearchUtils.SearchDirection searchDirection, boolean searchIgnoreCase) {
        // The first assignment is overwritten two lines later; the constructor marks the current
        // pattern, direction and case flag as already having a table, but the table itself is
        // still null.
        this.oldPattern = this.pattern;
        this.text = text;
        this.pattern = pattern;
        this.oldPattern = pattern;
        this.searchDirection = searchDirection;
        this.oldSearchDirection = searchDirection;
        this.position = position;
        this.searchIgnoreCase = searchIgnoreCase;
        this.oldSearchIgnoreCase = searchIgnoreCase;
    }

    /**
     * Устанавливает паттер (строку) для поиска. Паттер будет задан в рамках состояния объекта, но его не обязательно 
     * устанавливать заново, если он не изменился.
     * @param pattern паттер (строка) для поиска
     */
    @Override
    public void setPattern(String pattern) {
        // A null or empty pattern never replaces a pattern that is already set; it clears the
        // pattern only while none is set.
        if (this.pattern != null) {
            if ((pattern != null) && (pattern.length() != 0)) {
                if (!this.pattern.equals(pattern)) {
                    this.pattern = pattern;
                }
            }
        }
        else {
            if ((pattern != null) && (pattern.length() != 0)) {
                this.pattern = pattern;
            }
            else {
                this.pattern = null;
            }
        }
    }

    /**
     * Устанавливает позицию, с которой будет начат дальнейший поиск паттерна
     * @param position позиция, с которой будет начат дальнейший поиск паттерна
     */
    @Override
    public void setPosition(int position) {
        this.position = position;
    }

    /**
     * Устанавливает направление, в котором будет осуществляться поиск паттерна.
     * @param searchDirection направление, в котором будет осуществляться поиск
     */
    @Override
    public void setSearchDirection(SearchUtils.SearchDirection searchDirection) {
        if (searchDirection!=this.searchDirection)
        this.searchDirection = searchDirection;
    }

    /**
     * определяет, будет ли игнорироваться регистр символов при поиске
     * @return true - если регистр не учитывается, false - иначе
     */
    @Override
    public boolean isSearchIgnoreCase() {
        return searchIgnoreCase;
    }

    /**
     * установка учета регистра
     * @param searchIgnoreCase регистр не будет учитываться, если true
     */
    @Override
    public void setSearchIgnoreCase(boolean searchIgnoreCase) {
        if (searchIgnoreCase!=this.searchIgnoreCase)
        this.searchIgnoreCase = searchIgnoreCase;
    }

    /**
     * Возвращает паттерн (строку) для поиска
     * @return паттерн (строку) для поиска
     */
    @Override
    public String getPattern() {
        return pattern;
    }

    /**
     * Возвращает позицию, с которой будет начат след. поиск
     * @return позицию, с которой будет начат след. поиск
     */
    @Override
    public int getPosition() {
        return position;
    }

    /**
     * Определяет направление поиска.
     * @return направление поиска
     */
    @Override
    public SearchUtils.SearchDirection getSearchDirection() {
        return searchDirection;
    }

    /**
     * Возвращает текст, по которому осуществляется поиск
     * @return текст, по которому осуществляется поиск
     */
    @Override
    public String getText() {
        return text;
    }

    /**
     * Устанавливает текст для поиска
     * @param text текст для поиска
     */
    @Override
    public void setText(String text) {
        this.text = text;
    }
    
    /**
     * Создает таблицу сдвигов для текущего направления поиска
     * @return таблица сдвигов для текущего направления поиска
     */
    private int[][] createSkipTable() {
        /*
         * Если паттер не изменился, то таблицу сдвигов можно оставить старой. Но, например, если изменилось направление поиска или
         * регистр (это учитывается при делании таблицы сдвигов), то придется пересоздать таблицу сдвигов
         */
        if (skipTable != null && (pattern == null || pattern.equals(oldPattern))
                && (searchDirection == oldSearchDirection) && (searchIgnoreCase == oldSearchIgnoreCase))
        {
            return skipTable;
        }
        else {
            // нужно создавать таблицу сдвигов
            if (searchDirection == SearchUtils.SearchDirection.DOWN) {
                skipTable = SearchUtils.makeSkipTableDirect(pattern, searchIgnoreCase);
            }
            else if (searchDirection == SearchUtils.SearchDirection.UP) {
                skipTable = SearchUtils.makeSkipTableReverse(pattern, searchIgnoreCase);
            }
        }
        // The snapshot records what the current table was built for, and the reuse check above
        // depends on it.
        oldPattern = pattern;
        oldSearchDirection = searchDirection;
        oldSearchIgnoreCase = searchIgnoreCase;
        
        return skipTable;
    }

    /**
     * Осуществляет поиск следующего вхождения паттерна, начиная с текущей позиции в текущем тексте (позицию можно переустановить 
     * при помощи метода <code>setPosition</code>). Метод гарантировано осуществляет поиск вниз 
     * по тексту от текущей позиции. <br>
     * Таблица сдвигов строится при первом поиске и используется повторно, пока паттерн, направление и учет регистра не изменяются.
     * @param pattern паттерн для поиска
     * @return позиция в тексте начала слова паттерна. Если ничего не найдено, то возвращает -1
     */
    @Override
    public int findNext(String pattern) {
        setPattern(pattern);
        return findNext();
    }

    /**
     * Осуществляет поиск вниз. Используется паттерн, полученный при помощи метода <code>setPattern</code>.
     * Положение, с которого начнется поиск, определяется по методу <code>setPosition</code>. Направление поиска
     * устанавливается вниз и для всех последующих поисков (<code>find</code>).<br>
     * Учет регистра определяется методом <code>setSearchIgnoreCase</code>.
     * @return позиция в тексте начала слова паттерна. Если ничего не найдено, то возвращает -1
     */
    @Override
    public int findNext() {
        return find(SearchUtils.SearchDirection.DOWN);
    }

    /**
     * Осуществляет поиск предыдущего вхождения паттерна, начиная с текущей позиции в текущем тексте (позицию можно переустановить 
     * при помощи метода <code>setPosition</code>). Метод гарантировано осуществляет поиск вверх по тексту от текущей позиции.
     * @param pattern паттерн для поиска
     * @return позиция в тексте начала слова паттерна. Если ничего не найдено, то возвращает -1
     */
    @Override
    public int findPrev(String pattern) {
        setPattern(pattern);
        return findPrev();
    }

    /**
     * Осуществляет поиск вверх. Используется паттерн, полученный при помощи метода <code>setPattern</code>.
     * Положение, с которого начнется поиск, определяется по методу <code>setPosition</code>. Гарантированно осуществляется поиск
     * вверх по тексту от вышезаданной позиции.<br>
     * Если метод <code>setSearchDirection</code> не устанавливал искомое напрявление ранее, то оно все равно установится вверх и 
     * все последующие поиски (<code>find</code>) будут осуществляться вверх.<br>
     * Учет регистра определяется методом <code>setSearchIgnoreCase</code>.
     * @return позиция в тексте начала слова паттерна. Если ничего не найдено, то возвращает -1
     */
    @Override
    public int findPrev() {
        return find(SearchUtils.SearchDirection.UP);
    }

    /**
     * Осуществляет поиск паттерна. Используется паттерн, полученный при помощи метода <code>setPattern</code>.
     * Положение, с которого начнется поиск, определяется по методу <code>setPosition</code>. Поиск будет осуществлен в ранее
     * заданном направлении (метод <code>setSearchDirection</code>) в тексте, полученном при помощи метода setText.<br>
     * Учет регистра определяется методом <code>setSearchIgnoreCase</code>.
     * @return позиция в тексте начала слова паттерна. Если ничего не найдено, то возвращает -1
     */
    @Override
    public int find() {
        return find(searchDirection);
    }

    /**
     * Осуществляет поиск заданного паттерна в тексте, установленном методом <code>setText</code>, начиная с позиции, определенной
     * методом <code>setPosition</code> и в том же направлении, как и до этого.
     * @param pattern паттерн для поиска
     * @return позиция в тексте начала слова паттерна. Если ничего не найдено, то возвращает -1
     */
    @Override
    public int find(String pattern) {
        setPattern(pattern);
        return find();
    }

    /**
     * Осуществляет поиск паттерна заданным методом <code>setPattern</code>, начиная с позиции, определяемой 
     * методом <code>setPosition</code>. Поиск будет идти в направлении, равном значению searchDirection;
     * учет регистра определяется методом <code>setSearchIgnoreCase</code>.
     * @param searchDirection направление поиска, которое также становится текущим
     * @return позиция в тексте начала слова паттерна. Если паттерн не задан или ничего не найдено, то возвращает -1
     */
    private int find(SearchUtils.SearchDirection searchDirection) {
        // The direction passed in becomes the current one, so a later find() keeps searching that
        // way.
        setSearchDirection(searchDirection);
        
        if(pattern != null){
            skipTable = createSkipTable();

            // text is passed as set, so a null text reaches SearchUtils.search.
            return SearchUtils.search(text, pattern, position, searchDirection, skipTable);
        }else{
            return -1;
        }
    }


}
